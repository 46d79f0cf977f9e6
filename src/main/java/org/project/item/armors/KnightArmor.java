/*
 * Heavy armor starting at 80 percent defense and 100 durability, with no other behavior.
 */
package org.project.item.armors;

public class KnightArmor extends Armor {
    public KnightArmor() {
        super(80, 100);
    }
}
