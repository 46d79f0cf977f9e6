/*
 * Base for stackable items: each instance starts as a stack of one, and addOne and reduceOne
 * change the count. Subclasses apply their effect in use, on an entity of the kind named by
 * targetType.
 */
package org.project.item.consumables;

import org.project.entity.Entity;

public abstract class Consumable {
    private String name;
    private int value;
    /**
     * Package-private, so subclasses in this package can read or change the count directly.
     */
    int numberOf;
    private final String targetType;

    public Consumable(String name, int value, String targetType) {
        this.name = name;
        this.value = value;
        this.targetType = targetType;
        this.numberOf = 1;
    }

    public abstract void use(Entity entity);

    @Override
    public abstract String toString();

    public String getName() {
        return name;
    }

    public String getTargetType() {
        return targetType;
    }

    public void addOne() {
        this.numberOf++;
    }

    public void reduceOne() {
        numberOf--;
    }

    public int getNumberOf() {
        return numberOf;
    }

    public int getValue() {
        return value;
    }
}
