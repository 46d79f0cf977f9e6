/*
 * Assassin weapon built with 45 and 55 passed to Weapon. It holds bleed settings, rolls for bleed,
 * triples damage for a critical hit and turns an amount into assassin mana.
 */
package org.project.item.weapons;

import static org.project.Colors.*;

import java.util.Random;

import org.project.entity.players.Assassin;

public class AssassineWeapon extends Weapon {
    private int silenceChance;
    private int bleedChance = 30;
    private int bleedDamage = 10;
    private int bleedingRound = 1;

    public AssassineWeapon() {
        super(45, 55);
    }

    /**
     * Returns true on a bleedChance-in-100 roll, 30 by default; bleedDamage and bleedingRound are
     * only stored here for callers to apply.
     */
    public Boolean bleed() {
        Random r = new Random();
        if (r.nextInt(100) < bleedChance) {
            return true;
        }
        return false;
    }

    /**
     * Triples Weapon.getDamage, so 50 becomes 150.
     */
    public int criticalHit() {
        return 3 * super.getDamage();
    }

    public int getBleedingRound() {
        return bleedingRound;
    }

    public void setBleedingRound(int bleedingRound) {
        this.bleedingRound = bleedingRound;
    }

    public int getBleedChance() {
        return bleedChance;
    }

    public void setBleedChance(int bleedChance) {
        this.bleedChance = bleedChance;
    }

    public int getBleedDamage() {
        return bleedDamage;
    }

    public void setBleedDamage(int bleedDamage) {
        this.bleedDamage = bleedDamage;
    }

    /**
     * Prints the amount, then passes it unchanged to fillMana; the caller decides how much of the
     * damage it is.
     */
    public void manaGain(Assassin assassin, int amount) {
        System.out.printf("%d of damage gained as " + BLUE + "Mana.\n" + RESET, amount);
        assassin.fillMana(amount);
    }
}
