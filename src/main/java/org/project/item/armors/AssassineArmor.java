/*
 * Light armor with 12 percent defense and 100 durability that rolls a dodge before the normal
 * defense calculation.
 */
package org.project.item.armors;

import java.util.Random;

public class AssassineArmor extends Armor {
    private int dodgeChance = 10;

    public AssassineArmor() {
        super(12, 100);
    }

    @Override
    public int getDefense(int damage) {
        Random random = new Random();
        // A dodgeChance-in-100 roll; on success the whole damage is returned as the defended
        // amount and durability loses 20 percent instead of the base wear.
        if (random.nextInt(100) < dodgeChance) {
            System.out.println("Assassin dodged the Hit!");
            super.reduceDurability(20);
            return damage;
        }
        return super.getDefense(damage);
    }

    public int getDodgeChance() {
        return dodgeChance;
    }

    public void setDodgeChance(int dodgeChance) {
        this.dodgeChance = dodgeChance;
    }
}
