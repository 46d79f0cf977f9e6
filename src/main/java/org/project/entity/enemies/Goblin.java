/*
 * Weak enemy with 50 HP and 25 damage. Its attack sometimes deals a 45-damage critical strike, and
 * it gives the player the goblin key on a 50% roll if the player lacks it.
 */
package org.project.entity.enemies;

import static org.project.Colors.*;

import java.util.Random;

import org.project.entity.players.Player;

public class Goblin extends Enemy {
    private int hitChance;

    public Goblin() {
        super(50, 25);
        hitChance = 20;
    }

    Random rand = new Random();

    // Each critical strike lowers the chance of the next one.
    public int attack(){
        if (rand.nextInt(100) < hitChance){
            System.out.println("Goblin used Critical Strike!");
            // The chance falls 20, 15, 10, 5, 0; at 0, nextInt(100) < 0 never holds, so there are
            // no more crits.
            hitChance -= 5;
            return 45;
        }
        else {
            System.out.println("Goblin attacked");
            return super.getDamage();
        }
    }

    @Override
    public void dropKey(Player player) {
        // Checking the player's key first means the key drops at most once per player.
        if (!player.getGoblinKey() && new Random().nextInt(100) < 50) {
            System.out.println("Goblin dropped a " + KEY + "KEY" + RESET + "!");
            player.setGoblinKey(true);
        }
    }
}
