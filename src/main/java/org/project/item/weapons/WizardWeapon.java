/*
 * Wizard weapon whose tripleAttack returns three times the base weapon damage.
 */
package org.project.item.weapons;

public class WizardWeapon extends Weapon {
    public WizardWeapon() {
        super(35, 65);
    }

    public int tripleAttack() {
        return 3 * super.getDamage();
    }
}
