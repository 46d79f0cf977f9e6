/*
 * Enemy item that deals 50 damage only to Skeleton or Vampire targets and prints a refusal for any
 * other entity.
 */
package org.project.item.consumables;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;

public class HolyWater extends Consumable {
    public HolyWater() {
        super("Holy Water", 40, "Enemy");
    }

    @Override
    public void use(Entity entity) {
        // A type check stands in for a cast, so a wrong target prints a message instead of
        // throwing; the item count is not changed here in either case.
        if (entity instanceof Skeleton || entity instanceof Vampire) {
            System.out.println("Holy water burns the enemy!");
            entity.takeDamage(50);
        } else {
            System.out.println("You can't use Holy Water on non-Skeleton|Vampire enemy!");
        }
    }

    @Override
    public String toString() {
        return "Holy water:\n" +
                COIN + "40 coins" + RESET + "\n" +
                "Deals 50 holy damage to undead(Skeleton, Vampire).";
    }
}
