/*
 * Tests how hits wear the Knight's armor down until it breaks and how repair restores it.
 */
package org.project.item.armors;

import static org.junit.jupiter.api.Assertions.*;
import static org.project.Play.*;

import org.junit.jupiter.api.Test;
import org.project.entity.players.Knight;
import org.project.item.weapons.Sword;

class ArmorTest {
    @Test
    void eachHitWearsTheArmorOnceUntilItBreaksAndRepairRestoresIt() {
        KnightArmor armor = new KnightArmor();
        Knight knight = new Knight("Bob", new Sword(), armor);
        knight.setHp(10000);
        // An 80 percent armor lets 10 of 50 through; this one hit costs 15 durability and lowers
        // the percentage to 72.
        String text = run(lines(), () -> knight.takeDamage(50));
        assertEquals(10000 - 10, knight.getHp());
        assertTrue(text.contains("took 10 damage!"), text);
        assertEquals(72, armor.getDefensePercentage());
        assertEquals(85, armor.getDurability());

        text = run(lines(), () -> {
            // Thirty more hits break the armor, and the break is announced only once.
            for (int i = 0; i < 30; i++) {
                knight.takeDamage(50);
            }
        });
        assertEquals(1, count(text, "Your armor broke!"), text);
        assertTrue(armor.isBroke());
        assertEquals(0, armor.getDefensePercentage());
        assertEquals(0, armor.getDefense(50), "a broken armor blocks nothing");

        armor.repair();
        assertFalse(armor.isBroke());
        assertEquals(80, armor.getDefensePercentage());
        assertEquals(100, armor.getDurability());
    }
}
