/*
 * Unit tests of the players' level-up bonuses, defending and healing, with run capturing the
 * printed messages. Each test builds a fresh Knight, Assassin or Wizard with default gear and
 * checks numbers on both the player and the items it holds, since level-ups change the weapon and
 * armor objects too.
 */
package org.project.entity.players;

import static org.junit.jupiter.api.Assertions.*;
import static org.project.Play.*;

import org.junit.jupiter.api.Test;
import org.project.item.armors.AssassineArmor;
import org.project.item.armors.KnightArmor;
import org.project.item.armors.WizardArmor;
import org.project.item.weapons.AssassineWeapon;
import org.project.item.weapons.Sword;
import org.project.item.weapons.WizardWeapon;

class PlayerTest {
    private static void toLevelFive(Player p) {
        // Sets HP to 1 before each of the four level-ups from level 1, so the final equality shows
        // a refill rather than untouched HP.
        run(lines(), () -> {
            for (int i = 0; i < 4; i++) {
                p.setHp(1);
                p.levelUp();
            }
        });
        assertEquals(5, p.getLevel());
        assertEquals(p.getMaxHP(), p.getHp(), "full refill");
        assertEquals(p.getMaxMP(), p.getMp(), "full refill");
    }

    @Test
    void eachClassGetsItsOwnLevelUpBonuses() {
        Sword sword = new Sword();
        KnightArmor knightArmor = new KnightArmor();
        Knight knight = new Knight("Bob", sword, knightArmor);
        toLevelFive(knight);
        // Level 5 values in the order of the getters below: the Knight's pools, defense and
        // damage, then armor durability and the Sword's special damage, mana cost and damage.
        assertArrayEquals(new int[]{96, 92, 78, 48, 110, 55, 45, 49},
                new int[]{knight.getMaxHP(), knight.getMaxMP(), knight.getMaxDefense(), knight.getDamage(),
                        knightArmor.getDurability(), sword.getSpecialDamage(), sword.getManaCost(), sword.getDamage()});

        AssassineWeapon dagger = new AssassineWeapon();
        AssassineArmor cloak = new AssassineArmor();
        Assassin assassin = new Assassin("Bob", dagger, cloak);
        toLevelFive(assassin);
        assertArrayEquals(new int[]{101, 132, 84, 63, 15, 24, 58, 60, 3},
                new int[]{assassin.getMaxHP(), assassin.getMaxMP(), assassin.getMaxDefense(), assassin.getDamage(),
                        cloak.getDodgeChance(), cloak.getDefensePercentage(), dagger.getDamage(),
                        dagger.getBleedChance(), dagger.getBleedingRound()});

        WizardWeapon staff = new WizardWeapon();
        WizardArmor robe = new WizardArmor();
        Wizard wizard = new Wizard("Bob", staff, robe);
        toLevelFive(wizard);
        assertArrayEquals(new int[]{159, 138, 97, 52, 30, 26, 43},
                new int[]{wizard.getMaxHP(), wizard.getMaxMP(), wizard.getMaxDefense(), wizard.getDamage(),
                        robe.getBonusPercent(), robe.getReflectPercent(), staff.getManaCost()});
    }

    @Test
    void defendBlocksUpToTheCapLetsAFifthOfABiggerHitThroughAndNeedsMana() {
        Knight knight = new Knight("Bob", new Sword(), new KnightArmor());
        String text = run(lines(), () -> {
            // 65 is blocked in full, and the Knight keeps his 60 HP.
            assertTrue(knight.defend(65));
            assertEquals(60, knight.getHp());
            knight.setMp(70);
            // With 70 mana, a hit of 100 lets a fifth, 20, through and blocks 80, leaving 56 HP
            // and 30 mana; the next defend finds too little mana and returns false.
            assertTrue(knight.defend(100));
            assertFalse(knight.defend(100));
        });
        assertTrue(text.contains("The enemy hit defended!"), text);
        assertTrue(text.contains("You took 20damage!(80 damage was defended)"), text);
        assertEquals(60 - 4, knight.getHp());
        assertEquals(30, knight.getMp());
        assertTrue(text.contains("You don't have enough Mana to defend."), text);
    }

    @Test
    void healSpendsManaAndStopsAtMaximumHp() {
        Knight knight = new Knight("Bob", new Sword(), new KnightArmor());
        knight.setHp(50);
        run(lines(), () -> {
            // The heal stops at the maximum, 50 to 60 rather than 80, and the second heal is
            // refused for mana, leaving 25.
            assertTrue(knight.heal(30));
            assertFalse(knight.heal(30));
        });
        assertEquals(60, knight.getHp());
        assertEquals(25, knight.getMp());
    }
}
