/*
 * Shared state for enemies: HP, a base damage that attack returns, a bleed effect counted down one
 * round at a time, and a confuse flag that is cleared when read. takeDamage floors HP at 0, while
 * heal and setHp cap it at maxHp. Subclasses override attack, isAlive or heal to add traits, and
 * each must supply dropKey. bleed does nothing until setHaveBleed(true) and a positive
 * setBleedingRound have been called.
 */
package org.project.entity.enemies;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.entity.players.Player;
import org.project.item.weapons.AssassineWeapon;

public abstract class Enemy implements Entity {
    private final int maxHp;
    private int hp;
    private Boolean haveBleed;
    private int bleedingRound;
    private final int damage;
    /**
     * Public and also set through setConfuse; isConfuse reads it once and clears it.
     */
    public boolean confuse;

    public Enemy(int maxHp, int damage) {
        this.maxHp = maxHp;
        this.hp = maxHp;
        this.damage = damage;
        this.haveBleed = false;
        this.bleedingRound = 0;
        confuse = false;
    }

    public void setConfuse(boolean confuse) {
        this.confuse = confuse;
    }

    // Reading the confused state consumes it.
    public boolean isConfuse(){
        if (confuse){
            confuse =false;
            return true;
        }
        return false;
    }

    public int getDamage() {
        return damage;
    }
    @Override
    public boolean heal(int health) {

        System.out.printf("%s healed for " + LIGHTRED + "%d" + RESET + " HP\n",
                this.getClass().getSimpleName(), health);

        // The full amount is added and then capped, so the printed amount can be more than the
        // real gain: for example, 240 of 250 HP healed by 30 ends at 250.
        this.hp += health;
        if (this.hp > maxHp) {
            this.hp = maxHp;
        }
        return true;
    }

    @Override
    public int getMaxHP() {
        return this.maxHp;
    }

    public void bleed(AssassineWeapon aw){
        if (this.haveBleed){
            if (bleedingRound > 0){
                System.out.printf("%s Bleeds out!." + RED + "-%d" + RESET + " HP\n",
                        this.getClass().getSimpleName(), aw.getBleedDamage());
                // Unlike takeDamage, this does not floor HP at zero, so HP can go negative;
                // isAlive still reads that as dead.
                this.hp -= aw.getBleedDamage();
                bleedingRound--;
            }

            // Clears the flag in the same call that uses up the last round: with 1 round, one hit
            // lands and then haveBleed becomes false.
            if (bleedingRound == 0)
                this.haveBleed = false;
        }
    }

    public int getBleedingRound() {
        return this.bleedingRound;
    }

    public void setBleedingRound(int bleedingRound) {
        this.bleedingRound = bleedingRound;
    }

    public Boolean HaveBleed() {
        return this.haveBleed;
    }

    public void setHaveBleed(Boolean haveBleed) {
        this.haveBleed = haveBleed;
    }

    public boolean isAlive() {
        return this.hp > 0;
    }

    public int attack(){
        return this.damage;
    }
    public abstract void dropKey(Player player);

    public void takeDamage(int damage) {
        this.hp -= damage;

        // Floors HP at zero, so getHp never shows overkill from a hit.
        if (this.hp < 0) {
            this.hp = 0;
        }

       System.out.printf("%s took " + RED + "%d" + RESET + " damage!\n",
                this.getClass().getSimpleName(), damage);
    }

    public int getHp() {
        return this.hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
        // Only caps at the top, so a value below zero is stored as given.
        if (this.hp > maxHp)
            this.hp = maxHp;
    }


}
