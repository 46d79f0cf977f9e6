/*
 * Player item that sets HP and MP to their maximums, whatever the current values are.
 */
package org.project.item.consumables;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.entity.players.Player;

public class ElixirOfLife extends Consumable {
    public ElixirOfLife() {
        super("Elixir Of Life", 100, "Player");
    }

    @Override
    public void use(Entity entity) {
        System.out.println(RED + "Life" + RESET + " and " + BLUE + "Mana" + RESET + "restored.");
        // The cast expects a Player, matching the "Player" targetType; any other Entity throws
        // ClassCastException before any stat changes.
        Player p = (Player) entity;
        p.setHp(p.getMaxHP());
        p.setMp(p.getMaxMP());
    }

    @Override
    public String toString() {
        return "Elixir Of Life:\n" +
                COIN + "100 coins" + RESET + "\n" +
                "Fully restores HP and Mana.";
    }
}
