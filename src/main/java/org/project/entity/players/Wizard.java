/*
 * Builds a Wizard as a Player with 80 HP, 80 MP, a maximum defense of 50 and a base damage of 35.
 * Its WizardArmor adds a mana bonus at creation and reflects damage through an attacker-aware
 * takeDamage. Heavy attacks use the WizardWeapon's triple attack, and a special ability trades
 * mana for damage plus healing. levelUp applies fixed percentage boosts up to level 5 and then
 * restores HP, mana and armor.
 */
package org.project.entity.players;

import static org.project.Colors.*;

import org.project.entity.Entity;
import org.project.item.armors.WizardArmor;
import org.project.item.weapons.Weapon;
import org.project.item.weapons.WizardWeapon;

public class Wizard extends Player{
    public Wizard(String name, Weapon weapon, WizardArmor armor){
        super(name,80,80,weapon,armor,50);
        super.setDamage(35);
        // maxMP is set from the mp that already includes the bonus, so it is counted once.
        super.setMp(super.getMp()+armor.getBonus(this));
        super.setMaxMP(super.getMp());
    }

    @Override
    public void levelUp() {
        if(super.getLevel()<5){
            addLevel();
            System.out.printf("You leveled up! " + ORANGE + "(" + RESET + "your level: " + LIGHTBLUE + "%d" + ORANGE + ")\n" + RESET,getLevel());
            switch (getLevel()){
                case 2:
                    // Example from the starting values: maxDefense 50 becomes 50 + 15 = 65, and
                    // maxHP 80 becomes 88.
                    super.setMaxDefense(super.getMaxDefense()+30*super.getMaxDefense()/100);
                    System.out.println("Your maximum defence is know 30% higher");
                    super.setMaxHP(super.getMaxHP()+10*super.getMaxHP()/100);
                    System.out.println("Your maximum HP is know 10% higher");
                    break;
                case 3:
                    // The cast holds because the constructor only accepts WizardArmor.
                    WizardArmor wizardArmor= (WizardArmor) super.getArmor();
                    wizardArmor.setBonusPercent(2*wizardArmor.getBonusPercent());
                    System.out.println("Bonus percentage has doubled");
                    wizardArmor.setReflectPercent(wizardArmor.getReflectPercent()+30*wizardArmor.getReflectPercent()/100);
                    System.out.println("Reflect percentage increased");
                    break;
                case 4:
                    super.setMaxHP(super.getMaxHP()+30*super.getMaxHP()/100);
                    System.out.println("Your maximum HP is know 30% higher");
                    super.getWeapon().setManaCost(super.getWeapon().getManaCost()-35*super.getWeapon().getManaCost()/100);
                    System.out.println("Your weapon mana cost decreased by 35%");
                    // Example: a base damage of 35 becomes 35 + 1750/100 = 52.
                    super.setDamage(super.getDamage()+50*super.getDamage()/100);
                    System.out.println("Your base damage is know 50% higher");
                    break;
                case 5:
                    super.setMaxMP(super.getMaxMP()+50*super.getMaxMP()/100);
                    System.out.println("Your maximum mana is know 50% higher");
                    super.setMaxHP(super.getMaxHP()+40*super.getMaxHP()/100);
                    System.out.println("Your maximum HP is know 40% higher");
                    super.setMaxDefense(super.getMaxDefense()+50*super.getMaxDefense()/100);
                    System.out.println("Your maximum defence is know 50% higher");
                    break;
            }
        }
        // Runs even at level 5, so a call there still refills HP and mana.
        super.setHp(super.getMaxHP());
        // fillMana adds maxMP and then caps it, which leaves mp at maxMP.
        super.fillMana(super.getMaxMP());
        super.getArmor().repair();
        System.out.println();
        showInf();
    }
    /**
     * Overload that also takes the attacker, not an override of takeDamage(int): the armor-reduced
     * damage is applied first, then the armor reflects the raw damage back to the attacker.
     */
    public void takeDamage(Entity attacker,int damage){
        super.takeDamage(damage);
        WizardArmor w=(WizardArmor) super.getArmor();
        w.reflect(attacker,damage);
    }
    @Override
    public boolean heavyAttack(Entity target) {
        // Needs mp strictly above the mana cost, unlike Player's at-least check, and takes the
        // mana before attacking; the cast needs a WizardWeapon.
        if(super.getMp()>super.getWeapon().getManaCost()) {
            super.setMp(super.getMp() - super.getWeapon().getManaCost());
            System.out.printf("%s (Wizard) performed a triple attack!\n",name);
            WizardWeapon wp=(WizardWeapon) super.getWeapon();
            target.takeDamage(wp.tripleAttack());
            return true;
        }else {
            System.out.println("You don\'t have enough " + BLUE + "Mana" + RESET + " for heavy attack.");
            return false;
        }
    }
    public boolean specialAbility(Entity target){
        // Needs more than 75 mp; it deals four times the weapon damage and adds 6*maxHP/10 hp,
        // e.g. 48 at maxHP 80.
        if(super.getMp()>75){
            super.setMp(super.getMp()-75);
            System.out.printf("%s (Wizard) uses special ability.\n",name);
            target.takeDamage(4*super.getWeapon().getDamage());
            super.setHp(super.getHp()+6*super.getMaxHP()/10);
            return true;
        } else {
            System.out.println("You don\'t have enough " + BLUE + "Mana" + RESET + " for your special ability.") ;
            return false;
        }
    }
    @Override
    public void showInf(){
        WizardArmor w=(WizardArmor) super.getArmor();
        System.out.println("Your information:");
        System.out.printf("level: %d\n" +
                        "HP: %d\n" +
                        "MP: %d\n" +
                        "Coin: %d\n" +
                        "Maximum defence: %d\n" +
                        "Special damage(in special attack): %d\n" +
                        "\n" +
                        "armor:\n" +
                        "durability: %d\n" +
                        "defensePercentage: %d\n" +
                        "Bonus percentage: %d\n" +
                        "Reflect percent: %d\n" +
                        "\n" +
                        "weapon:\n" +
                        "damage: %d\n" +
                        "mana cost: %d\n" +
                        "\n",getLevel(),getHp(),getMp(),getCoin(),getMaxDefense(),4*getWeapon().getDamage(),
                w.getDurability(),w.getDefensePercentage(),w.getBonusPercent(),w.getReflectPercent()
                ,getWeapon().getDamage(),getWeapon().getManaCost());
    }
}
