/*
 * Knight weapon built with 45 damage and a 50 mana heavy attack. It also holds the special damage
 * that the knight's Shield Bash deals, 50 at the start.
 */
package org.project.item.weapons;

public class Sword extends Weapon {
    private int specialDamage = 50;

    public Sword() {
        super(45, 50);
    }

    public int getSpecialDamage() {
        return specialDamage;
    }

    public void setSpecialDamage(int specialDamage) {
        this.specialDamage = specialDamage;
    }
}
