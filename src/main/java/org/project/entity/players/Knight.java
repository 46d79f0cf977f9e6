/*
 * Player class armed with a Sword and KnightArmor, whose special ability spends mana on the
 * sword's special damage. levelUp applies one set of bonuses per level from 2 to 5. After that it
 * refills HP and mana, repairs the armor and prints showInf on every call, even at the level cap.
 */
package org.project.entity.players;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.item.armors.KnightArmor;
import org.project.item.weapons.Sword;

public class Knight extends Player {
    public Knight(String name, Sword weapon, KnightArmor armor) {
        super(name, 60, 70, weapon, armor, 65);
        super.setDamage(40);
    }

    @Override
    public void levelUp() {
        // Only the level gain and its bonuses are guarded here; the refill and repair after this
        // block run even at level 5, so calling levelUp at the cap still restores the knight.
        if (super.getLevel() < 5) {
            addLevel();
            System.out.printf("You leveled up! " + ORANGE + "(" + RESET + "your level: " +
                            LIGHTBLUE + "%d" + ORANGE + ")\n" + RESET,
                    super.getLevel());
            switch (super.getLevel()) {
                case 2:
                    // Integer division drops fractions: max HP 100 becomes 115, and 70 gains 10 to
                    // give 80.
                    super.setMaxHP(super.getMaxHP() + (super.getMaxHP() * 15 / 100));
                    System.out.println("Your maximum HP is know 15% higher");

                    super.setMaxMP(super.getMaxMP() + (super.getMaxMP() * 10 / 100));
                    System.out.println("Your maximum Mana is know 10% higher");
                    break;

                case 3:
                    // A larger maximum durability takes effect through the repair() call at the
                    // end of levelUp.
                    super.getArmor().setMaxDurability(super.getArmor().getMaxDurability() +
                            (super.getArmor().getMaxDurability() * 10 / 100));
                    System.out.println("Your armor's maximum durability is know 10% higher");
                    break;

                case 4:
                    super.setMaxHP(super.getMaxHP() + (super.getMaxHP() * 40 / 100));
                    System.out.println("Your maximum HP is know 40% higher");

                    Sword sword = (Sword) super.getWeapon();
                    // Raises the damage that specialAbility deals, for example 50 becomes 55.
                    sword.setSpecialDamage(sword.getSpecialDamage() + (sword.getSpecialDamage() * 10 / 100));
                    System.out.println("Your sword special damage is know 10% higher");

                    super.setDamage(super.getDamage() + (super.getDamage() * 20 / 100));
                    System.out.println("Your base damage is know 20% higher");

                    // The cost shrinks by 10% of itself rounded down, so a cost under 10 stays the
                    // same: 9 * 10 / 100 = 0.
                    super.getWeapon().setManaCost(super.getWeapon().getManaCost() -
                            (super.getWeapon().getManaCost() * 10 / 100));
                    System.out.println("Your weapon mana cost decreased by 10%");
                    break;

                case 5:
                    super.setMaxMP(super.getMaxMP() + (super.getMaxMP() * 20 / 100));
                    System.out.println("Your maximum mana is know 20% higher");

                    // The cap grows by a fifth rounded down, for example 50 becomes 60.
                    super.setMaxDefense(super.getMaxDefense() + (super.getMaxDefense() * 20 / 100));
                    System.out.println("Your maximum defence is know 20% higher");

                    super.getWeapon().setDamage(super.getWeapon().getDamage() +
                            (super.getWeapon().getDamage() * 10 / 100));
                    System.out.println("Your sword damage is know 10% higher");
                    break;
            }
        }

        // Runs after the bonuses, so the refill uses the raised maximums.
        super.setHp(super.getMaxHP());
        super.fillMana(super.getMaxMP());
        super.getArmor().repair();
        System.out.println();
        showInf();
    }

    @Override
    public boolean specialAbility(Entity target) {
        // Needs strictly more than 65 mana and spends 65, so having exactly 65 fails.
        if (super.getMp() > 65) {
            super.setMp(super.getMp() - 65);
            System.out.printf("%s (Knight) uses special ability.\n", this.name);

            Sword sword = (Sword) super.getWeapon();
            // Only the sword's special damage counts here; the base damage and the weapon's normal
            // damage play no part.
            target.takeDamage(sword.getSpecialDamage());

            return true;
        } else {
            System.out.println("You don't have enough " + BLUE + "Mana" + RESET + " for your special ability.");
            return false;
        }
    }

    @Override
    public void showInf() {
        Sword sword = (Sword) super.getWeapon();
        System.out.println("Your information:");

        // Ten %d values, filled in argument order from level to special damage; the format and the
        // arguments must change together.
        System.out.printf("level: %d\nHP: %d\nMP: %d\nCoin: %d\n" +
                        "Maximum defence: %d\n\n\narmor:\ndurability: %d\n" +
                        "defensePercentage: %d\n\n\nSword:\ndamage: %d\nmana cost: %d\n" +
                        "Special damage: %d\n\n",
                super.getLevel(),
                super.getHp(), super.getMp(), super.getCoin(), super.getMaxDefense(),

                super.getArmor().getDurability(), super.getArmor().getDefensePercentage(),

                sword.getDamage(), sword.getManaCost(), sword.getSpecialDamage());
    }
}
