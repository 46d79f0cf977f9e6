/*
 * Models a player character: combat stats, equipped weapon and armor, an item inventory, three key
 * flags, coins, XP and level. Attacks, defending and healing all spend mana (MP) and print to the
 * console. Damage to the player is reduced by the armor; damage dealt goes to the target's own
 * takeDamage. XP and coins are awarded by enemy type. Subclasses set the base damage and supply
 * levelUp, which callers run after needLevelUp reports enough XP.
 */
package org.project.entity.players;

import static org.project.Colors.*;

import java.util.ArrayList;

import org.project.entity.Entity;
import org.project.entity.ICombatActions;
import org.project.entity.enemies.Dragon;
import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.item.armors.Armor;
import org.project.item.consumables.Consumable;
import org.project.item.weapons.Weapon;

public abstract class Player implements Entity, ICombatActions {
    protected String name;
    private Weapon weapon;
    private Armor armor;
    private ArrayList<Consumable> items;
    private int hp;
    private int maxHP;
    private int mp;
    private int maxMP;
    /**
     * Base damage used only by lightAttack; it stays 0 until a subclass calls setDamage.
     */
    private int damage;
    private int level;
    private int xp;
    /**
     * Boxed Booleans set to false in the constructor, so the getters return null only if a setter
     * is given null.
     */
    private Boolean goblinKey;
    private Boolean skeletonKey;
    private Boolean vampireKey;
    private int coin;
    /**
     * Cap used by defend: a hit at or below this value is fully blocked.
     */
    private int maxDefense;
    public int getMaxDefense() {
        return maxDefense;
    }
    public void setMaxDefense(int maxDefense) {
        this.maxDefense = maxDefense;
    }

    /**
     * maxHP and maxMP start equal to the starting hp and mp; xp starts at 0 and level at 1.
     */
    public Player(String name, int hp, int mp, Weapon weapon, Armor armor, int maxDefense) {
        this.name = name;
        this.hp = hp;
        this.maxHP = hp;
        this.maxMP = mp;
        this.mp = mp;
        level=1;
        this.weapon = weapon;
        this.armor = armor;
        this.maxDefense=maxDefense;
        goblinKey=false;
        skeletonKey=false;
        vampireKey=false;
        coin=0;
        items=new ArrayList<>();
    }
    /**
     * Costs no mana and uses the base damage, not the weapon's damage.
     */
    public void lightAttack(Entity target){
        System.out.printf("%s (%s) used light attack\n",name,this.getClass().getSimpleName());
        target.takeDamage(damage);
    }
    /**
     * Matching depends on Consumable's equals; on a match the stored entry's count grows and the
     * passed object is not kept.
     */
    public void addItem(Consumable c){
        if(items.contains(c)){
            items.get(items.indexOf(c)).addOne();
        }else{
            items.add(c);
        }
    }
    public ArrayList<Consumable> getItems() {
        return items;
    }
    /**
     * Precondition: c must be in items, otherwise indexOf gives -1 and get throws
     * IndexOutOfBoundsException. A count above 1 is reduced by one; a count of 1 or less removes
     * the entry.
     */
    public void useItem(Consumable c){
        if(items.get(items.indexOf(c)).getNumberOf()>1){
            items.get(items.indexOf(c)).reduceOne();
            if(items.get(items.indexOf(c)).getNumberOf()==0){
                items.remove(c);
            }
        }
        else{
            items.remove(c);
        }
    }
    /**
     * Numbering starts at 1; nothing is printed for an empty inventory.
     */
    public void showItems(){
        if(!items.isEmpty()){
            System.out.println("Your items: ");
            for (int i=0;i<items.size();i++){
                System.out.println((i+1)+"."+items.get(i).getClass().getSimpleName()+": "+items.get(i).getNumberOf());
            }
        }
    }
    public void setCoin(int coin) {
        this.coin = coin;
    }
    /**
     * Needs mp of at least the weapon's mana cost; the cost is taken after the damage is dealt,
     * and false lets the caller offer another action.
     */
    public boolean heavyAttack(Entity target){
        if(mp>=weapon.getManaCost()) {
            System.out.printf("%s (%s) uses heavy attack\n", name, this.getClass().getSimpleName());
            target.takeDamage(weapon.getDamage());
            mp=mp-weapon.getManaCost();
            return true;
        }else {
            System.out.println("You don\'t have enough " + BLUE + "Mana" + RESET + " for heavy attack.");
            return false;
        }
    }
    public void setMp(int mp) {
        this.mp = mp;
    }
    /**
     * Needs mp strictly above 40, so exactly 40 is refused; the 40 is spent whether or not the hit
     * exceeds maxDefense.
     */
    public boolean defend(int damage) {
        if (mp > 40) {
            mp -= 40;
            if (damage > maxDefense) {
                // a blocked hit above the defence cap still lets 20% through
                int defense = 80 * damage / 100;
                // Example: damage 100 with maxDefense 50 gives defense 80, so takeDamage(20) runs
                // and the armor reduces that further; integer division makes damage 7 give defense
                // 5.
                takeDamage(damage - defense);
                System.out.printf("You took " + BLUE + "%d" + RESET + "damage!" + YELLO + "(%d damage was defended)\n" + RESET, damage - defense, defense);
            }
            else{
                System.out.println("The enemy hit defended!");
            }
            return true;
        }
        else{
            System.out.println("You don\'t have enough " + BLUE + "Mana" + RESET + " to defend.");
            return false;
        }
    }
    public void takeDamage(int damage) {
        // getDefense gets the raw damage, and its result is subtracted; hp is not floored, so it
        // may go below zero, which isAlive treats as dead. getDefense also wears the armor, so it
        // runs once a hit and the printed damage is the damage taken.
        int taken = damage-armor.getDefense(damage);
        hp -= taken;
        System.out.printf("%s (%s) took " + RED + "%d" + RESET + " damage!\n",name,this.getClass().getSimpleName(),taken);
        // Worn-out armor breaks once, and stays broken until repair.
        if(!armor.isBroke()){
            armor.checkBreak();
        }
    }
    /**
     * The armor is bypassed here: the dragon's full damage is subtracted.
     */
    public void takeDamage(Dragon dragon){
        hp -= dragon.getDamage();
        System.out.println("you can\'t defeat dragon " + FIRE + "Fire" + RESET + "!");
        System.out.printf("%s (%s) took " + RED + "%d" + RESET + " damage!\n",name,this.getClass().getSimpleName(),dragon.getDamage());
    }
    /**
     * Needs mp strictly above 45 and costs 45; the result is capped at maxHP, e.g. hp 70 + 30 with
     * maxHP 80 gives 80.
     */
    public boolean heal(int health){
        if(mp>45) {
            mp -= 45;
            System.out.printf("%s (%s) healed for " + HEAL + "%d" + RESET + " HP.\n", name,this.getClass().getSimpleName() , health);
            hp += health;
            if (hp > maxHP) {
                hp = maxHP;
            }
            return true;
        }
        else{
            System.out.println("You don\'t have enough " + BLUE + "Mana" + RESET + " to heal.");
            return false;
        }
    }
    public boolean isAlive() {
        return hp>0;
    }
    /**
     * The cap means passing maxMP always refills mana fully.
     */
    public void fillMana(int mana) {
        mp+=mana;
        if(mp>maxMP){
            mp=maxMP;
        }
    }
    public abstract void levelUp();
    public void showInf(){
        System.out.printf("level: %d\n" +
                        "HP: %d\n" +
                        "MP: %d\n" +
                        "Maximum defence: %d\n" +
                        "\n" +
                        "armor:\n" +
                        "durability: %d\n" +
                        "defensePercentage: %d\n" +
                        "\n" +
                        "weapon:\n" +
                        "damage: %d\n" +
                        "mana cost: %d\n" +
                        "\n",getLevel(),getHp(),getMp(),getMaxDefense(),
                armor.getDurability(),armor.getDefensePercentage()
                ,weapon.getDamage(),weapon.getManaCost());
    }
    public void setMaxMP(int maxMP) {
        this.maxMP = maxMP;
    }
    public void setMaxHP(int maxHP) {
        this.maxHP = maxHP;
    }
    public void addLevel() {
        level++;
    }
    public void addXp(int XP) {
        // The limit is checked before adding, so xp can end above 600: at 590, adding 50 gives 640
        // and later calls add nothing.
        if(xp<600) {
            this.xp += XP;
            System.out.printf("You received %d Xp " + ORANGE + "[" + RESET + "Your Xp: %d" + ORANGE + "]\n", XP, xp);
        }
    }
    public void addXp(Enemy e) {
        if(xp<600) {
            // Goblin 50, Skeleton 70, Vampire 90; any other enemy type, such as Dragon, gives 0
            // but still prints the message.
            int amount = 0;
            if (e instanceof Goblin) {
                amount = 50;
            } else if (e instanceof Skeleton) {
                amount = 70;
            } else if (e instanceof Vampire) {
                amount = 90;
            }
            xp += amount;
            System.out.printf("You received %d Xp " + ORANGE + "[" + RESET + "Your Xp: %d" + ORANGE + "]\n" + RESET, amount, xp);
        }
    }

    /**
     * Thresholds are cumulative, since xp is never reset: 50, 150, 300, then strictly above 500 at
     * level 4. Level 5 or any other level returns false.
     */
    public Boolean needLevelUp() {
        switch (level){
            case 1:
                if(xp>=50)
                    return true;
                break;
            case 2:
                if(xp>=150)
                    return true;
                break;
            case 3:
                if(xp>=300)
                    return true;
                break;
            case 4:
                if(xp>500)
                    return true;
                break;
        }
        return false;
    }
    public void addCoin(int amount){
        coin+=amount;
        System.out.println(COIN + "+"+amount+" coins!" + RESET);
    }
    public void addCoin(Enemy e) {
        // Goblin 10, Skeleton 25, Vampire 60; other enemy types give 0.
        int amount = 0;
        if (e instanceof Goblin) {
            amount = 10;
        } else if (e instanceof Skeleton) {
            amount = 25;
        } else if (e instanceof Vampire) {
            amount = 60;
        }
        coin+=amount;
        System.out.println("You gained " + COIN + amount+ " coins" + RESET + ".");
    }
    public int getCoin() {
        return coin;
    }
    public String getName() {
        return name;
    }
    public int getHp() {
        return hp;
    }
    public int getMaxHP() {
        return maxHP;
    }
    public int getMp() {
        return mp;
    }
    public int getMaxMP() {
        return maxMP;
    }
    public Weapon getWeapon() {
        return weapon;
    }
    public Armor getArmor() {
        return armor;
    }
    public int getDamage() {return damage;}
    public int getXp() {return xp;}
    public int getLevel() {
        return level;
    }
    public void setDamage(int baseDamage) {damage=baseDamage;}
    public void setHp(int hp) {
        this.hp = hp;
    }
    public Boolean getSkeletonKey() {
        return skeletonKey;
    }
    public void setSkeletonKey(Boolean skeletonKey) {
        this.skeletonKey = skeletonKey;
    }
    public Boolean getVampireKey() {
        return vampireKey;
    }
    public void setVampireKey(Boolean vampireKey) {
        this.vampireKey = vampireKey;
    }
    public Boolean getGoblinKey() {
        return goblinKey;
    }
    public void setGoblinKey(Boolean goblinKey) {
        this.goblinKey = goblinKey;
    }
}
