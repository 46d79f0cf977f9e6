/*
 * Enemy with 60 HP and 30 damage. It comes back to life once, inside isAlive, and drops the
 * skeleton key at 35% odds if the player lacks it.
 */
package org.project.entity.enemies;

import static org.project.Colors.*;

import java.util.Random;

import org.project.entity.players.Player;

public class Skeleton extends Enemy {
    private int lifeChance = 1;

    public Skeleton() {
        super(60, 30);
    }

    // A dead skeleton revives once with 30 HP.
    @Override
    public boolean isAlive() {
        if (super.getHp() <= 0) {
            // The revive is a side effect of calling isAlive, so it happens on whichever check
            // first sees HP at or below 0; after that, the next death returns false.
            if (lifeChance >= 1) {
                lifeChance--;
                super.setHp(30);
                System.out.println("Skeleton rises again with 50% of HP (current HP: 30)");
                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public void dropKey(Player player) {
        // Skipped when the player already holds this key.
        if (!player.getSkeletonKey() && new Random().nextInt(100) < 35) {
            System.out.println("Skeleton dropped a " + KEY + "KEY" + RESET + "!");
            player.setSkeletonKey(true);
        }
    }
}
