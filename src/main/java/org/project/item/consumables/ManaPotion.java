/*
 * Player item that adds a flat 20 MP to the target's current value.
 */
package org.project.item.consumables;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.entity.players.Player;

public class ManaPotion extends Consumable {
    public ManaPotion() {
        super("Mana Potion", 20, "Player");
    }

    @Override
    public void use(Entity entity) {
        Player p = (Player) entity;
        System.out.println("You drink The potion. +20 " + BLUE + "Mana" + RESET + ".");
        // No cap is applied here, so a player at 50 of 60 MP is passed 70 through setMp.
        p.setMp(p.getMp() + 20);
    }

    @Override
    public String toString() {
        return "Mana Potion:\n" +
                COIN + "20 coins" + RESET + "\n" +
                "Restores 20 MP instantly";
    }
}
