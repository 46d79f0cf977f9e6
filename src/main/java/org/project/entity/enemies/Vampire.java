/*
 * Enemy with 75 HP and 35 damage that restores half its base damage on every attack. It drops the
 * vampire key at 40% odds if the player lacks it.
 */
package org.project.entity.enemies;

import static org.project.Colors.*;

import java.util.Random;

import org.project.entity.players.Player;

public class Vampire extends Enemy {
    public Vampire() {
        super(75,35);
    }


    public boolean heal(int health) {
        // Goes through setHp, so the result is capped at maxHp with no message, and it returns
        // false.
        super.setHp(super.getHp() + health);
        return false;
    }

    public int attack(){

            System.out.println("Your HP is know VAMPIRE's HP!");
            // Calls Enemy.heal, not this class's override, so the gain of 35 / 2 = 17 HP is
            // printed and capped.
            super.heal(super.getDamage() / 2);
        return super.getDamage();
    }

    @Override
    public void dropKey(Player player) {
        if (!player.getVampireKey() && new Random().nextInt(100) < 40) {
            System.out.println("Vampire dropped a " + KEY + "KEY" + RESET + "!");
            player.setVampireKey(true);
        }
    }
}
