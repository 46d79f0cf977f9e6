/*
 * Common contract that lets combat code damage, heal and check any combatant.
 */
package org.project.entity;

public interface Entity {
    void takeDamage(int damage);


    int getMaxHP();
    boolean heal(int health);

    boolean isAlive();
}
