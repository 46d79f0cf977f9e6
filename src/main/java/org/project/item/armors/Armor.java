/*
 * Abstract armor that absorbs a share of each hit and wears down as it is used. getDefense returns
 * the absorbed part of a hit, then cuts defensePercentage by a tenth and durability by 15 percent
 * through reduceDurability. checkBreak must be called separately to drop defense to zero once
 * durability reaches zero, and repair puts defense and durability back to their maxima.
 */
package org.project.item.armors;

public abstract class Armor {
    private int defensePercentage;
    private int maxPercentage;

    private int durability;
    private int maxDurability;

    private boolean isBroke;

    public Armor(int maxPercentage, int maxDurability) {
        this.maxPercentage = maxPercentage;
        this.defensePercentage = maxPercentage;

        this.maxDurability = maxDurability;
        this.durability = maxDurability;
    }

    public void setMaxDurability(int maxDurability) {
        this.maxDurability = maxDurability;
    }

    public int getMaxDurability() {
        return maxDurability;
    }

    public void checkBreak() {
        if (durability <= 0) {
            isBroke = true;
            defensePercentage = 0;
            System.out.println("Your armor broke!");
        }
    }

    public void repair() {
        isBroke = false;
        defensePercentage = maxPercentage;
        durability = maxDurability;
    }

    public int getDefense(int damage) {
        // Example: damage 50 at 80 percent gives 40, and the percentage then falls by 8 to 72,
        // with integer division truncating.
        int defense = damage * defensePercentage / 100;
        defensePercentage -= (defensePercentage * 10 / 100);
        reduceDurability(15);
        return defense;
    }

    public int getDurability() {
        return durability;
    }

    public boolean isBroke() {
        return isBroke;
    }

    public void setBroke(boolean broke) {
        isBroke = broke;
    }

    public void setDurability(int durability) {
        this.durability = durability;
    }

    public void reduceDurability(int percentage) {
        // Durability below the percentage argument is zeroed outright; otherwise that percent of
        // the current value is removed, so 15 on 100 leaves 85, then 15 on 85 removes 12 and
        // leaves 73.
        if (durability < percentage) {
            durability = 0;
        } else {
            durability -= (percentage * durability / 100);
        }
    }

    public void setMaxPercentage(int maxPercentage) {
        this.maxPercentage = maxPercentage;
    }

    public int getMaxPercentage() {
        return maxPercentage;
    }

    public int getDefensePercentage() {
        return defensePercentage;
    }
}
