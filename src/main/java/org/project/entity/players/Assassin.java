/*
 * Player class built around dodging and bleeding. Incoming damage first passes through
 * AssassineArmor, a heavy attack can put a bleed on an Enemy, and the special ability deals the
 * weapon's critical hit. The code relies on the Player holding an AssassineWeapon and an
 * AssassineArmor, and casts to them wherever their extra stats are used. levelUp applies one set
 * of bonuses per new level up to 5, then refills HP and mana, repairs the armor and prints the
 * sheet.
 */
package org.project.entity.players;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.entity.enemies.Enemy;
import org.project.item.armors.AssassineArmor;
import org.project.item.weapons.AssassineWeapon;

public class Assassin extends Player {

    public Assassin(String name, AssassineWeapon weapon, AssassineArmor armor) {
        super(name, 65, 120, weapon, armor, 70);
        super.setDamage(35);
    }

    @Override
    public void levelUp() {
        // At level 5 the method does nothing at all, not even the refill further down.
        if (super.getLevel() < 5) {
            addLevel();
            System.out.printf("You leveled up! " + ORANGE + "(" + RESET + "your level: " +
                            LIGHTBLUE + "%d" + ORANGE + ")\n" + RESET,
                    super.getLevel());
            switch (super.getLevel()) {
                case 2:
                    // Integer percent math rounds down: for example, 100 becomes 120, and 37 gains
                    // 7 to give 44.
                    super.setMaxHP(super.getMaxHP() + (super.getMaxHP() * 20 / 100));
                    System.out.println("Your maximum HP is know 20% higher");
                    super.setDamage(super.getDamage() + (super.getDamage() * 20 / 100));
                    System.out.println("Your base damage is know 20% higher");
                    break;

                case 3:
                    AssassineArmor asA = (AssassineArmor) super.getArmor();
                    // Dodge chance rises by half, rounded down, so 20 becomes 30 and 15 becomes
                    // 22.
                    asA.setDodgeChance(asA.getDodgeChance() + (asA.getDodgeChance() / 2));
                    System.out.println("Your dodge chance is know " + asA.getDodgeChance());
                    asA.setMaxPercentage(asA.getMaxPercentage() * 2);
                    System.out.println("Your defend percentage is know " + asA.getDefensePercentage());
                    break;

                case 4:
                    // Base damage rises by 50% rounded down, for example 42 becomes 63.
                    super.setDamage(super.getDamage() + (super.getDamage() / 2));
                    System.out.println("Your base damage is know 50% higher");
                    AssassineWeapon aw = (AssassineWeapon) super.getWeapon();
                    // The longer duration is what heavyAttack later copies onto an enemy when a
                    // bleed lands.
                    aw.setBleedingRound(aw.getBleedingRound() + 1);
                    System.out.println("Bleed duration on the enemy increased to two rounds (up from one)");
                    aw.setBleedChance(aw.getBleedChance() * 2);
                    System.out.println("Your bleed chance is know " + aw.getBleedChance());
                    break;

                case 5:
                    super.setMaxHP(super.getMaxHP() + (super.getMaxHP() * 30 / 100));
                    System.out.println("Your maximum HP is know 20% higher");
                    super.setMaxMP(super.getMaxMP() + (super.getMaxMP() * 10 / 100));
                    System.out.println("Your maximum Mana is know 10% higher");
                    // Weapon damage feeds heavyAttack directly, as well as the mana it returns and
                    // the critical-hit figure in showInf.
                    super.getWeapon().setDamage(super.getWeapon().getDamage() + (super.getWeapon().getDamage() * 30 / 100));
                    System.out.println("Your Weapon damage is know 30% higher");
                    super.setMaxDefense(super.getMaxDefense() + (super.getMaxDefense() * 20 / 100));
                    System.out.println("Your maximum defence is know 20% higher");

                    // Reassigns the aw declared under case 4; all switch cases share one scope, so
                    // a second declaration would not compile.
                    aw = (AssassineWeapon) super.getWeapon();
                    aw.setBleedingRound(aw.getBleedingRound() + 1);
                    System.out.println("Bleed duration on the enemy increased to three rounds (up from two)");
                    break;
            }
            // The refill comes after the stat changes so that HP and mana start at the new
            // maximums.
            super.setHp(super.getMaxHP());
            super.fillMana(super.getMaxMP());
            super.getArmor().repair();
            System.out.println();
            showInf();
        }
    }

    @Override
    public boolean heavyAttack(Entity target) {
        // Mana must cover the weapon's cost, and an exactly equal amount is enough.
        if (super.getMp() >= super.getWeapon().getManaCost()) {
            super.setMp(super.getMp() - super.getWeapon().getManaCost());
            System.out.printf("%s (%s) uses heavy attack.\n", super.name, this.getClass().getSimpleName());

            target.takeDamage(super.getWeapon().getDamage());

            AssassineWeapon aw = (AssassineWeapon) super.getWeapon();
            // Passes a quarter of the weapon's damage to the weapon's manaGain, for example 40
            // damage gives 10.
            aw.manaGain(this, aw.getDamage() / 4);

            // Only an Enemy can bleed. Each heavy attack overwrites the enemy's flag with a new
            // roll, so a failed roll ends a bleed that is still running.
            if (target instanceof Enemy enemy) {
                enemy.setHaveBleed(aw.bleed());

                // Rounds are set only when the roll succeeds, restarting the count at the weapon's
                // current duration.
                if (enemy.HaveBleed())
                    enemy.setBleedingRound(aw.getBleedingRound());
            }

            return true;
        }

        System.out.println("You don't have enough " + BLUE + "Mana" + RESET + " for heavy attack.");
        return false;
    }

    // A fully absorbed hit counts as a dodge.
    @Override
    public void takeDamage(int damage) {
        // getDefense gives the blocked share of the hit, and only the rest is passed to
        // Player.takeDamage.
        AssassineArmor asA = (AssassineArmor) super.getArmor();
        int defence = asA.getDefense(damage);

        if (defence == damage) {
            System.out.printf("%s (Assassin) dodged the attack.\n",
                    this.name);
        } else {
            super.takeDamage(damage - defence);
        }
    }

    public boolean specialAbility(Entity target) {
        // Needs strictly more than 80 mana and spends exactly 80, so having exactly 80 fails.
        if (super.getMp() > 80) {
            super.setMp(super.getMp() - 80);
            System.out.printf("%s (Assassin) uses special ability.\n", this.name);

            System.out.println("Assassin dodged the " + RED + "attack" + RESET);

            AssassineWeapon aw = (AssassineWeapon) super.getWeapon();
            System.out.printf("%s (Assassin) used Critical Strike!\n",
                            this.name);
            // The damage comes from the weapon's criticalHit, not from the player's base damage.
            target.takeDamage(aw.criticalHit());

            return true;
        } else {
            System.out.println("You don't have enough " + BLUE + "Mana" + RESET + " for your special ability.");
            return false;
        }
    }

    @Override
    public void showInf() {
        AssassineArmor asA = (AssassineArmor) super.getArmor();
        AssassineWeapon aw = (AssassineWeapon) super.getWeapon();

        System.out.println("Your information:");

        // Fourteen %d values, filled in argument order from level to the critical-hit figure;
        // adding a field means changing both lists together.
        System.out.printf("Level: %d\nHP: %d\nMP: %d\nCoin: %d\nMaximum defence: %d\n\n" +
                        "Armor:\nDurability: %d\nDefensePercentage: %d\nDodge chance: %d\n\n" +
                        "Weapon:\nDamage: %d\nMana cost: %d\n\nBleed chance: %d\nBleed damage: %d\nBleeding round: %d\n\n" +
                        "Critical hit: %d\n\n",

                super.getLevel(),
                super.getHp(), super.getMp(), super.getCoin(),
                super.getMaxDefense(),

                super.getArmor().getDurability(),
                super.getArmor().getDefensePercentage(),
                asA.getDodgeChance(),

                aw.getDamage(), aw.getManaCost(),
                aw.getBleedChance(), aw.getBleedDamage(), aw.getBleedingRound(),
                3 * aw.getDamage());
    }
}
