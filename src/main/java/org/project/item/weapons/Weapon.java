/*
 * Abstract weapon holding the damage a heavy attack deals and the mana that attack costs. Level-up
 * bonuses change both through the setters.
 */
package org.project.item.weapons;

public abstract class Weapon {
    private int damage;
    private int manaCost;

    public Weapon(int damage, int manaCost) {
        this.damage = damage;
        this.manaCost = manaCost;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public int getManaCost() {
        return manaCost;
    }

    public void setManaCost(int manaCost) {
        this.manaCost = manaCost;
    }
}
