/*
 * Toughest enemy, with 250 HP and 58 base damage. Its attack hits for 100 on about 35% of calls,
 * and it never drops a key.
 */
package org.project.entity.enemies;

import java.util.Random;

import org.project.entity.players.Player;

public class Dragon extends Enemy{
    public Dragon() {
        super(250,58);
    }

    public int attack() {
        Random rand = new Random();
        if (rand.nextInt(100) < 35){
            return 100;
        }
        return super.getDamage();
    }

    @Override
    public void dropKey(Player player) {

    }


}
