/*
 * Runs a console role-playing game. It builds seven locations holding fixed enemies and a shop
 * list of six consumables, then reads the player's name and class. After that it loops, picking a
 * random location on each pass. From the menu the player can fight that location's enemies through
 * combat, roll a new location, buy items, or fight the Dragon once the goblin, skeleton and
 * vampire keys are all held. Losing a fight or fighting the Dragon clears running and ends the
 * loop. The Player and Enemy objects carry all state between fights, so HP, coins, items and keys
 * persist across the loop.
 */
import static org.project.Colors.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import org.project.entity.enemies.Dragon;
import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;
import org.project.entity.players.Player;
import org.project.entity.players.Wizard;
import org.project.item.armors.AssassineArmor;
import org.project.item.armors.KnightArmor;
import org.project.item.armors.WizardArmor;
import org.project.item.consumables.Consumable;
import org.project.item.consumables.CursedDagger;
import org.project.item.consumables.ElixirOfLife;
import org.project.item.consumables.GoblinGland;
import org.project.item.consumables.HealthPotion;
import org.project.item.consumables.HolyWater;
import org.project.item.consumables.ManaPotion;
import org.project.item.weapons.AssassineWeapon;
import org.project.item.weapons.Sword;
import org.project.item.weapons.WizardWeapon;
import org.project.location.Location;

public class Main {
    public static void main(String[] args){
    // Locations are picked by index with nextInt(7) further down, so this list must hold exactly
    // seven entries. A smaller list throws IndexOutOfBoundsException, and an eighth entry would
    // never be chosen.
    List<Location> locations = new ArrayList<>();

        Location loc1 = new Location("Darkmire Hollow");
        loc1.addEnemy(new Goblin());
        Location loc2 = new Location("Grave of the Fallen");
        loc2.addEnemy(new Skeleton());
        Location loc3 = new Location("Goblin Warrens");
        loc3.addEnemy(new Goblin());
        Location loc4 = new Location("Vampire's Embrace");
        loc4.addEnemy(new Vampire());
        Location loc5 = new Location("Blightmoor Cave");
        loc5.addEnemy(new Goblin());
        loc5.addEnemy(new Skeleton());
        Location loc6 = new Location("Crypt of Bleeding  Bones");
        loc6.addEnemy(new Vampire());
        loc6.addEnemy(new Skeleton());
        Location loc7 = new Location("Cackling Caverns");
        loc7.addEnemy(new Goblin());
        loc7.addEnemy(new Goblin());
        loc7.addEnemy(new Goblin());

        Collections.addAll(locations,loc1,loc2,loc3,loc4,loc5,loc6,loc7);


        List<Consumable> allItems = new ArrayList<>();
        // Shop choice n buys allItems.get(n - 1). The purchase switch handles only choices 1 to 6,
        // so a seventh entry would pass the range check but buy nothing.
        Collections.addAll(allItems,new CursedDagger(),new ElixirOfLife(),new GoblinGland(),new HealthPotion(),new HolyWater(),new ManaPotion());
        // The ANSI 256-colour escape sets the text colour that the rest of the game switches back
        // to after each coloured fragment.
        System.out.print(RESET+"enter your name: ");
        Scanner in = new Scanner(System.in);
        // next() reads a single whitespace-delimited token, so only the first word typed becomes
        // the name.
        String name = in.next();


        System.out.println("Choos your character: ");
        System.out.println("1.Knight: ");
        System.out.println("2.Assassine");
        System.out.println("3.Wizard");

        // Stays null only until the switch below, which the preceding validation loop guarantees
        // will hit one of its three cases.
        Player player = null;

        int characterChoice =  in.nextInt();

        // Re-prompts until the choice is 1, 2 or 3, so the switch always assigns a player before
        // showInf is called.
        while(characterChoice>3 || characterChoice<1){
            System.out.println("invalid input!");
            System.out.println("Choos your character: ");
            System.out.println("1.Knight");
            System.out.println("2.Assassine");
            System.out.println("3.Wizard");


            characterChoice =  in.nextInt();
        }

        switch(characterChoice){
            case 1->
                player = new Knight(name,new Sword(),new KnightArmor());

            case 2->
                player = new Assassin(name,new AssassineWeapon(),new AssassineArmor());
            case 3->
                player = new Wizard(name,new WizardWeapon(),new WizardArmor());
        }


        player.showInf();
        System.out.println(YELLO+"WELCOME\n"+RESET);
        boolean running = true;
        // Each pass draws a fresh random location, so the same location can come up again after it
        // has been cleared.
        while(running){

            // nextInt(7) yields 0 to 6, one index for each location built above.
            Location randomLoc = locations.get(new Random().nextInt(7));
            System.out.println(randomLoc);

            System.out.println("1.Fight the enemies");
            System.out.println("2.Move to another location");
            System.out.println("3.Visit Merchant");
            // Computed once per pass, before the menu is read. Option 4 is shown only when all
            // three keys are held, but the range check below accepts 4 anyway. Case 4 therefore
            // re-checks hasKeys, and choosing 4 without the keys does nothing and starts a new
            // pass.
            boolean hasKeys =player.getGoblinKey() && player.getSkeletonKey() && player.getVampireKey();
            if (hasKeys){
                System.out.println("4.Go to the Castle to fight the Dragon");
            }

            int menuChoice =in.nextInt();
            while(menuChoice>4 || menuChoice<1){
                System.out.println("input is invalid!");
                System.out.println(randomLoc);

                System.out.println("1.Fight the enemies");
                System.out.println("2.Move to another location");
                System.out.println("3.Visit Merchant");
                if (hasKeys){
                    System.out.println("4.Go to the Castle to fight the Dragon");
                }

                menuChoice =in.nextInt();
            }

            switch (menuChoice){

                case 1->{
                    // The warning appears only when the location has two or more enemies.
                    if (randomLoc.getEnemies().size()>1){
                        System.out.println("You have to fight with " + randomLoc.getEnemies().size() + " enemies!");
                        System.out.println("How Brave you are!");
                        System.out.println(YELLO+"Have luck"+RESET);
                    }
                    // Fights the enemies one by one, in list order. The outer while keeps
                    // repeating passes while checkLives reports a living enemy and the player is
                    // alive.
                    while(randomLoc.checkLives()&& player.isAlive()) {
                        for (int i = 0; i < randomLoc.getEnemies().size(); i++) {
                            Enemy currentEnemy = randomLoc.getEnemies().get(i);
                            System.out.println("You know have to fight with "+ currentEnemy.getClass().getSimpleName());
                            if (!combat(player, currentEnemy, in)) {
                                running=false;
                                // The break leaves only the for loop. The surrounding while then
                                // stops because the player is no longer alive.
                                break;
                            }
                            // Checked after every enemy, so experience from one kill can level the
                            // player up before the next enemy in the same location.
                            if (player.needLevelUp()){
                                player.levelUp();
                            }
                        }
                    }
                    // After a cleared location the player's HP, mana and armour are restored.
                    // resetLives revives the enemies so this location can be fought again on a
                    // later pass.
                    if(player.isAlive()){
                        player.setHp(player.getMaxHP());
                        player.fillMana(player.getMaxMP());
                        player.getArmor().repair();
                        randomLoc.resetLives();
                    }
                }
                // Moving needs no code: falling out of the switch starts a new pass, which draws a
                // new random location.
                case 2->{

                }

                // The shop loops until the player enters 0. A purchase does not leave the shop, so
                // several items can be bought in one visit.
                case 3->{
                    System.out.println(WELCOME+"Welcome, traveler!"+RESET);
                    while(true){
                        for (int i = 0; i < allItems.size(); i++) {
                            System.out.println((i + 1) + "." + allItems.get(i));
                        }
                        System.out.println(ORANGE+"["+RESET+"Your coins: "+COIN+player.getCoin()+ORANGE+"]"+RESET);
                        System.out.println("Which one do you want to buy?");
                        System.out.println("enter your choice(write 0 to back): ");
                        int itemChoice= in.nextInt();



                        // Accepts 0 to allItems.size(), where 0 means back and the other numbers
                        // are menu positions.
                        if (itemChoice<0 || itemChoice>allItems.size()) {
                            System.out.println("invalid input!");

                        }
                        else if(itemChoice == 0){
                            break;

                        }
                        else{
                            // Every case repeats the same affordability test: the item is added
                            // only when its value is at most the player's coins, and then its
                            // value is subtracted. For example, a 30-coin player buying a 25-coin
                            // item is left with 5 coins, while a 40-coin item prints the refusal
                            // and changes nothing.
                            switch (itemChoice) {
                                case 1 -> {
                                    if (allItems.get(0).getValue() <= player.getCoin()) {
                                        player.addItem(allItems.get(0));
                                        player.setCoin(player.getCoin() - allItems.get(0).getValue());
                                    } else {
                                        System.out.println("You don't have enough coin!");
                                    }
                                }
                                case 2 -> {
                                    if (allItems.get(1).getValue() <= player.getCoin()) {
                                        player.addItem(allItems.get(1));
                                        player.setCoin(player.getCoin() - allItems.get(1).getValue());
                                    } else {
                                        System.out.println("You don't have enough coin!");
                                    }
                                }
                                case 3 -> {
                                    if (allItems.get(2).getValue() <= player.getCoin()) {
                                        player.addItem(allItems.get(2));
                                        player.setCoin(player.getCoin() - allItems.get(2).getValue());
                                    } else {
                                        System.out.println("You don't have enough coin!");
                                    }
                                }
                                case 4 -> {
                                    if (allItems.get(3).getValue() <= player.getCoin()) {
                                        player.addItem(allItems.get(3));
                                        player.setCoin(player.getCoin() - allItems.get(3).getValue());
                                    } else {
                                        System.out.println("You don't have enough coin!");
                                    }
                                }
                                case 5 -> {
                                    if (allItems.get(4).getValue() <= player.getCoin()) {
                                        player.addItem(allItems.get(4));
                                        player.setCoin(player.getCoin() - allItems.get(4).getValue());
                                    } else {
                                        System.out.println("You don't have enough coin!");
                                    }
                                }

                                case 6 -> {
                                    if (allItems.get(5).getValue() <= player.getCoin()) {
                                        player.addItem(allItems.get(5));
                                        player.setCoin(player.getCoin() - allItems.get(5).getValue());
                                    } else {
                                        System.out.println("You don't have enough coin!");
                                    }
                                }
                            }
                        }
                    }
                    }

                // Reachable only with all three keys. Choosing 4 without them falls through and
                // starts a new pass.
                case 4->{
                    if(hasKeys) {
                        if (combat(player, new Dragon(), in)) {
                            System.out.println(PINK+"VICTORY!!!!!!!");
                        }
                        // The game ends after the Dragon fight whatever its result. VICTORY is
                        // printed only when combat returns true.
                        running = false;
                    }
                }
            }
        }
    }



    /**
     * Runs one duel between the player and a single enemy, with one player action and usually one
     * enemy reply per iteration. It returns true after the enemy dies and the rewards are granted,
     * and false when the player dies. Every continue skips the enemy's reply.
     */
    public static boolean combat(Player p, Enemy e, Scanner in){
       // Counts completed enemy attacks. Every second one refills some of the player's mana.
       int round =0;
        while(p.isAlive() && e.isAlive()){
            System.out.printf(ORANGE+"["+RESET+ p.getName() +" - %d/%d HP | %d/%d Mana"+ORANGE+"]\n",p.getHp(),p.getMaxHP(),p.getMp(),p.getMaxMP());
            System.out.printf(ORANGE+"["+RESET+ e.getClass().getSimpleName()+" - %d/%d HP"+ORANGE+"]\n"+RESET,e.getHp(),e.getMaxHP());
            System.out.println("Your turn:");
            // Pattern-matching switch on the concrete player class that prints that class's action
            // menu. The mana figures are only printed text here.
            switch (p) {
                case Knight knight ->
                        System.out.println("1.Light Attack | 2.Heavy Attack "+ORANGE+"("+RESET+"-50 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 3.Defend "+ORANGE+"("+RESET+"-40 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 4.Heal"+ORANGE+"("+RESET+"-45 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 5.Shield Bash "+ORANGE+"("+RESET+"-65 "
                                +BLUE+"Mana"+ORANGE+")"+RESET);
                case Assassin assassin ->
                        System.out.println("1.Light Attack | 2.Heavy Attack "+ORANGE+"("+RESET+"-55 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 3.Defend "+ORANGE+"("+RESET+"-40 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 4.Heal"+ORANGE+"("+RESET+"-45 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 5.Shadow Strike "+ORANGE+"("+RESET+"-80 "
                                +BLUE+"Mana"+ORANGE+")"+RESET);
                case Wizard wizard ->
                        System.out.println("1.Light Attack | 2.Heavy Attack "+ORANGE+"("+RESET+"-65 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 3.Defend "+ORANGE+"("+RESET+"-40 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 4.Heal"+ORANGE+"("+RESET+"-45 "+BLUE+"Mana"+
                                ORANGE+")"+RESET+" | 5.Blood Burn "+ORANGE+"("+RESET+"-75 "+
                                BLUE+"Mana"+ORANGE+")"+"\n\n"+RESET);
                // Other Player subtypes get no action menu, although the numbered choices still
                // work.
                default -> {
                }
            }

            if(!p.getItems().isEmpty()){
                System.out.println("press 6 to see your items.");
            }

            // Reads this turn's choice through main's Scanner, which may hold input read ahead.
            int actionChoice = in.nextInt();
            int itemChoice;
            // Defend takes effect only in the enemy's turn, where the attack goes through defend;
            // here choice 3 only checks the mana that defend needs. Any number outside 1 to 6 does
            // nothing but still gives the enemy its turn.
            switch (actionChoice){

                case 1->p.lightAttack(e);

                case 2->{
                    // When heavyAttack returns false, the loop restarts, so the player chooses
                    // again and the enemy does not act.
                    if(!p.heavyAttack(e)){
                      continue;
                    }
                }

                case 3->{
                    // Below the mana that defend needs, defend(0) prints the refusal and the
                    // player chooses again.
                    if(p.getMp()<=40 && !p.defend(0)){
                        continue;
                    }
                }

                case 4->{
                    // heal receives the player's maximum HP as its argument. A false result
                    // repeats the player's turn as above.
                    if (!p.heal(p.getMaxHP())){
                        continue;
                    }
                }

                case 5->{
                    if(!p.specialAbility(e)) {
                        continue;
                    }
                }

                // The item menu appears only when the player owns items. With an empty list,
                // choice 6 does nothing and the enemy still acts.
                case 6->{
                    if(!p.getItems().isEmpty()) {
                        p.showItems();
                        System.out.println("What do you want to use: ");
                        System.out.println("press 0 to back.");
                        itemChoice = in.nextInt();

                                // Accepts 0 to the item count, because item n is stored at index n
                                // - 1.
                                while (itemChoice < 0 || itemChoice > p.getItems().size()) {
                                    System.out.println("invalid input!");
                                    p.showItems();
                                    System.out.println("What do you want to use: ");
                                    System.out.println("press 0 to back.");
                                    itemChoice = in.nextInt();

                                }

                        // Entering 0 returns to the action menu without using the turn. Otherwise,
                        // items whose target type equals "Player" are applied to the player and
                        // all others to the enemy.
                        if (itemChoice == 0) {
                          continue;
                        }

                        else if (p.getItems().get(itemChoice - 1).getTargetType().equals("Player")) {
                            p.getItems().get(itemChoice - 1).use(p);
                        } else {
                            // A GoblinGland confuses the enemy, which then loses its reply below.
                            p.getItems().get(itemChoice - 1).use(e);
                        }
                        // Runs after any item is applied, passing the same list entry to useItem.
                        p.useItem(p.getItems().get(itemChoice - 1));
                    }
                }

            }
            // The cast assumes that bleeding only happens while the player holds an
            // AssassineWeapon. Any other weapon type at this point would throw
            // ClassCastException.
            if(e.isAlive() && e.HaveBleed()) {
                e.bleed((AssassineWeapon) p.getWeapon());
            }
            // The enemy acts only if it survived the player's action and its bleeding. Otherwise,
            // or when its own attack was reflected to death, the block below grants the rewards.
            if(e.isAlive()){
                // A confused enemy loses its turn. round is not incremented, so no mana comes back
                // that exchange.
                if(e.isConfuse()){
                    System.out.println("Enemy lost its turn cause of confusion");
                    continue;
                }
                // A Knight's successful choice 5 (Shield Bash) costs the enemy its turn. A failed
                // ability never gets here, because the continue above has already restarted the
                // loop.
                if(actionChoice==5 && p instanceof Knight){

                    System.out.printf("%s couldn't do anything in his round\n",e.getClass().getSimpleName());
                    continue;
                }
                System.out.printf("%s's turn:\n",e.getClass().getSimpleName());
                // Choice 3 sends the enemy's attack value through defend instead of takeDamage.
                if(actionChoice ==3){
                    p.defend(e.attack());
                }
                else{
                    // The Dragon test runs first, so even a Wizard takes Dragon damage through the
                    // takeDamage(Dragon) overload rather than the Wizard-specific takeDamage(e,
                    // damage).
                    if(e instanceof Dragon){
                        p.takeDamage((Dragon) e);
                    }
                    else {
                        if (p instanceof Wizard w) {
                            w.takeDamage(e, e.attack());
                        } else {
                            p.takeDamage(e.attack());
                        }
                    }
                }


                // Death is checked right after the enemy's attack, so the round counter and mana
                // refill are skipped for a fatal hit.
                if(!p.isAlive()){
                    System.out.println("You "+RED+"Died"+BLUE+":(");
                    return false;
                }
                // mana is regained every second round
                round++;
                // On every second completed enemy attack the counter resets and mana is refilled.
                // A Knight regains a fifth of max mana and the other classes a tenth, using
                // integer division: a max of 95 gives a Knight 19 and others 9.
                if(round == 2){
                    round =0;
                    if (p instanceof Knight){
                        p.fillMana(p.getMaxMP() / 5);
                    }
                    else{
                        p.fillMana(p.getMaxMP() / 10);
                    }
                }
            }
            if (!e.isAlive()) {
                // Rewards are granted in a fixed order: experience, then coins, then the enemy's
                // key drop. Only after that does the method return true.
                System.out.println("You defeat the " + e.getClass().getSimpleName());
                p.addXp(e);
                p.addCoin(e);
                e.dropKey(p);
                System.out.println("Keep moving forward!");
                System.out.println("Good luck!");
                return true;
            }

        }
        // Reached only when the player or the enemy was already dead on entry, because inside the
        // loop each outcome returns directly.
        return false;
    }
}
