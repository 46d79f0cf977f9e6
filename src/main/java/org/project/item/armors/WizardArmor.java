/*
 * Armor with 10 percent defense and 75 durability that adds two helpers: a bonus scaled from a
 * wizard's maximum mana, and reflection of part of a hit back onto the attacker.
 */
package org.project.item.armors;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.entity.players.Wizard;

public class WizardArmor extends Armor {
    private int bonusPercent = 15;
    private int reflectPercent = 20;

    public WizardArmor() {
        super(10, 75);
    }

    public int getBonusPercent() {
        return bonusPercent;
    }

    public void setBonusPercent(int bonusPercent) {
        this.bonusPercent = bonusPercent;
    }

    public int getReflectPercent() {
        return reflectPercent;
    }

    public void setReflectPercent(int reflectPercent) {
        this.reflectPercent = reflectPercent;
    }

    public int getBonus(Wizard w) {
        // bonusPercent of max MP, so 200 MP at 15 gives 30.
        return bonusPercent * w.getMaxMP() / 100;
    }

    public void reflect(Entity attacker, int damage) {
        // The same integer formula feeds both the message and takeDamage, so both show the same
        // value; 20 percent of 47 is 9. Each reflection also costs 12 percent durability.
        System.out.printf(ORANGE + "%d" + RESET + " of damage reflected.\n", reflectPercent * damage / 100);
        attacker.takeDamage(reflectPercent * damage / 100);

        super.reduceDurability(12);
    }
}
