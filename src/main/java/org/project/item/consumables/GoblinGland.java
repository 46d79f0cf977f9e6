/*
 * Enemy item that only sets the target's confuse flag; how long the confusion lasts and what it
 * does depend on the code that reads that flag.
 */
package org.project.item.consumables;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;

public class GoblinGland extends Consumable {
    public GoblinGland() {
        super("Goblin Gland", 15, "Enemy");
    }

    @Override
    public void use(Entity entity) {
        System.out.println("Enemy is confused!");
        Enemy e = (Enemy) entity;
        e.setConfuse(true);
    }

    @Override
    public String toString() {
        return "Goblin Gland:\n" +
                COIN + "15 coins" + RESET + "\n" +
                "Throw to confuse an enemy for 1 turn(They miss their attack).";
    }
}
