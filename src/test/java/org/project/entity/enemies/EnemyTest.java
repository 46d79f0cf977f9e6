/*
 * Unit tests for the enemies' own rules: bleeding, the Skeleton's rise, the Vampire's drain, the
 * Goblin's critical hits and key drops. Calls go through Play.run with no input lines only to
 * capture what they print.
 */
package org.project.entity.enemies;

import static org.junit.jupiter.api.Assertions.*;
import static org.project.Play.*;

import org.junit.jupiter.api.Test;
import org.project.entity.players.Knight;
import org.project.entity.players.Player;
import org.project.item.armors.KnightArmor;
import org.project.item.weapons.AssassineWeapon;
import org.project.item.weapons.Sword;

class EnemyTest {
    @Test
    void bleedHitsForItsRoundsAndThenStops() {
        Goblin goblin = new Goblin();
        goblin.setHaveBleed(true);
        goblin.setBleedingRound(2);
        AssassineWeapon weapon = new AssassineWeapon();
        run(lines(), () -> {
            // From 50 HP the two bleeding rounds take 10 each; the third call finds none left and
            // changes nothing.
            goblin.bleed(weapon);
            assertTrue(goblin.HaveBleed());
            goblin.bleed(weapon);
            goblin.bleed(weapon);
        });
        assertEquals(30, goblin.getHp());
        assertFalse(goblin.HaveBleed());
    }

    @Test
    void skeletonRisesOnceWithThirtyHp() {
        Skeleton skeleton = new Skeleton();
        skeleton.takeDamage(100);
        // The rise happens inside isAlive, which is why that call is wrapped in run.
        String text = run(lines(), () -> assertTrue(skeleton.isAlive()));
        assertEquals(30, skeleton.getHp());
        assertTrue(text.contains("Skeleton rises again"), text);
        skeleton.takeDamage(30);
        assertFalse(skeleton.isAlive());
    }

    @Test
    void vampireDrainsHalfItsDamageUpToItsMaximum() {
        Vampire vampire = new Vampire();
        vampire.setHp(40);
        int[] hit = new int[1];
        // Half of the 35 hit, 17 after integer division, heals the Vampire from 40 to 57; from 70
        // the same gain stops at its maximum of 75.
        run(lines(), () -> hit[0] = vampire.attack());
        assertEquals(35, hit[0]);
        assertEquals(57, vampire.getHp());
        vampire.setHp(70);
        run(lines(), vampire::attack);
        assertEquals(75, vampire.getHp());
    }

    @Test
    void goblinCriticalStrikesGrowRarerAndStopAfterFour() {
        Goblin goblin = new Goblin();
        int[] crits = {0};
        run(lines(), () -> {
            for (int i = 0; i < 2000; i++) {
                int hit = goblin.attack();
                assertTrue(hit == 25 || hit == 45);
                crits[0] += hit == 45 ? 1 : 0;
            }
        });
        // Over 2000 attacks exactly four are critical, so crits end after the fourth.
        assertEquals(4, crits[0]);
    }

    @Test
    void eachKeyDropsOnceAndTheDragonDropsNone() {
        Player p = new Knight("Bob", new Sword(), new KnightArmor());
        Enemy[] enemies = {new Goblin(), new Skeleton(), new Vampire(), new Dragon()};
        String text = run(lines(), () -> {
            for (Enemy e : enemies) {
                for (int i = 0; i < 300; i++) {
                    e.dropKey(p);
                }
            }
        });
        assertTrue(p.getGoblinKey() && p.getSkeletonKey() && p.getVampireKey());
        // After 300 tries per enemy, each of the three keys is announced only once.
        assertEquals(3, count(text, "dropped a KEY!"), text);
        assertFalse(text.contains("Dragon"), text);
    }
}
