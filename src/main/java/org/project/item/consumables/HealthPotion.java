/*
 * Player item that adds a flat 30 HP to the target's current value.
 */
package org.project.item.consumables;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.entity.players.Player;

public class HealthPotion extends Consumable {
    public HealthPotion() {
        super("Health Potion", 20, "Player");
    }

    @Override
    public void use(Entity entity) {
        System.out.println("You drink The potion. +30 " + HEAL + "HP" + RESET + ".");
        Player p = (Player) entity;
        // No cap is applied here, so a player at 90 of 100 HP is passed 120 through setHp.
        p.setHp(p.getHp() + 30);
    }

    @Override
    public String toString() {
        return "Health Potion:\n" +
                COIN + "20 coins" + RESET + "\n" +
                                    "Restores 30 HP instantly.";
    }
}
