/*
 * Enemy-targeted item that either kills the target outright by setting its HP to zero or deals a
 * small fixed hit of 10.
 */
package org.project.item.consumables;

import static org.project.Colors.*;

import java.util.Random;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;

public class CursedDagger extends Consumable {
    public CursedDagger() {
        super("Cursed Dagger", 80, "Enemy");
    }

    @Override
    public void use(Entity entity) {
        // The cast expects an Enemy, matching the "Enemy" targetType; any other Entity throws
        // ClassCastException.
        Enemy e = (Enemy) entity;
        Random random = new Random();
        // nextInt(100) below 30 gives a 30-in-100 chance of the instant kill.
        if (random.nextInt(100) < 30) {
            System.out.println("Cursed Dagger strikes true!");
            System.out.println("Enemy " + RED + "died" + RESET + "instantly.");
            e.setHp(0);
        } else {
            System.out.println("Cursed dagger fails.");
            e.takeDamage(10);
        }
    }

    @Override
    public String toString() {
        return "Cursed Dagger:\n" +
                COIN + "80 coins" + RESET + "\n" +
                "30% chance to instantly kill a enemy(do not work for dragon). if it fails, deals 10 damage.";
    }
}
