/*
 * Named area that keeps a list of enemies plus separate counters for skeletons, vampires and
 * goblins. addEnemy appends an enemy and bumps the matching counter, and toString prints only the
 * nonzero counters. checkLives reports whether any listed enemy is still alive. resetLives
 * restores every enemy to full HP and clears bleeding so the area can be fought again.
 */
package org.project.location;

import java.util.ArrayList;

import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;

public class Location {
    private String name;
    private int skeleton;
    private int vampire;
    private int goblin;

    private ArrayList<Enemy> enemies;

    public Location(String name) {
        this.skeleton = 0;
        this.vampire = 0;
        this.goblin = 0;
        this.name = name;
        enemies = new ArrayList<>();
    }

    public int getGoblin() {
        return goblin;
    }

    public int getVampire() {
        return vampire;
    }

    public int getSkeleton() {
        return skeleton;
    }

    public void addEnemy(Enemy enemy) {
        enemies.add(enemy);
        // The types are checked in order, so an enemy matching none of the three is listed but not
        // counted.
        if (enemy instanceof Skeleton)
            skeleton++;
        else if (enemy instanceof Vampire)
            vampire++;
        else if (enemy instanceof Goblin)
            goblin++;
    }

    public void defeatEnemy(Enemy enemy) {
        // Removes the enemy from the list only; the type counters keep their values, so toString
        // still reports it.
        enemies.remove(enemy);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(name).append("\n").append("Enemies: \n");
        if (skeleton > 0) {
            s.append("Skeleton: ").append(skeleton).append("\n");
        }
        if (vampire > 0) {
            s.append("Vampire: ").append(vampire).append("\n");
        }
        if (goblin > 0) {
            s.append("Goblin: ").append(goblin).append("\n");
        }
        return s.toString();
    }

    /**
     * An empty list returns false, the same result as when every enemy is dead.
     */
    public boolean checkLives() {
        for (Enemy enemy : enemies) {
            if (enemy.isAlive()) return true;
        }
        return false;
    }

    public void resetLives() {
        for (Enemy enemy : enemies) {
            enemy.setHp(enemy.getMaxHP());
            enemy.setHaveBleed(false);
            enemy.setBleedingRound(0);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list itself, so changes made by callers affect this location.
     */
    public ArrayList<Enemy> getEnemies() {
        return enemies;
    }
}
