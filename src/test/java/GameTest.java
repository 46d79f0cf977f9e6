/*
 * One test for each job the game offers its player (../shared/JOBS.md), played through Main with
 * typed lines, then the combat rules that those jobs rest on.
 */
import static org.junit.jupiter.api.Assertions.*;
import static org.project.Play.*;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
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
import org.project.item.consumables.GoblinGland;
import org.project.item.consumables.HealthPotion;
import org.project.item.consumables.HolyWater;
import org.project.item.weapons.AssassineWeapon;
import org.project.item.weapons.Sword;
import org.project.item.weapons.WizardWeapon;

/**
 * Drives the game by swapping System.in and System.out through Play. Whole games start from GAME
 * and answer prompts with fixed lines or a player strategy, while single fights call Main.combat
 * directly. A strategy that returns null ends the input, and Play.run treats the resulting
 * exception as the normal end, so each script holds only the lines needed to reach what it
 * asserts.
 */
class GameTest {
    private static final Runnable GAME = () -> Main.main(new String[0]);

    /**
     * Builds fresh objects on each call because fights change them; tests index the list as 0
     * Knight, 1 Assassin, 2 Wizard.
     */
    private static List<Player> players() {
        return List.of(new Knight("Bob", new Sword(), new KnightArmor()),
                new Assassin("Bob", new AssassineWeapon(), new AssassineArmor()),
                new Wizard("Bob", new WizardWeapon(), new WizardArmor()));
    }

    private static String combat(Player p, Enemy e, String... lines) {
        // The Scanner is created inside the lambda, after run has replaced System.in, so it reads
        // the scripted lines.
        return run(lines(lines), () -> Main.combat(p, e, new Scanner(System.in)));
    }

    /** Fights only locations with a single enemy of the kind, moving on from the others. */
    private static String single(String printed, String kind) {
        // Matches only when the enemy list is exactly one line "kind: 1" before the menu, then
        // answers 1 to fight, otherwise 2 to move on; kind is spliced in as regex, so \w+ accepts
        // any lone enemy.
        return printed.matches("(?s).*Enemies: \n" + kind + ": 1\n\n1\\.Fight.*") ? "1" : "2";
    }

    @Test
    void startsWithEachClassAfterAnInvalidChoice() {
        // Text that each class's sheet is expected to show, indexed by the class choice minus one.
        String[] sheets = {"Sword:", "Dodge chance:", "Reflect percent:"};
        for (int cls = 1; cls <= 3; cls++) {
            // 7 is refused and reprompted before the real choice, and the lines then run out at
            // the first location's menu.
            String text = run(lines("Bob", "7", "" + cls), GAME);
            assertTrue(text.contains("invalid input!\nChoos your character"), text);
            assertTrue(text.contains(sheets[cls - 1]), text);
            assertTrue(text.matches("(?s).*WELCOME\n.*\nEnemies: \n.*1\\.Fight the enemies\n2\\.Move.*"), text);
        }
    }

    @Test
    void mainMenuMovesAndActsOnTheChoiceAfterAnInvalidOne() {
        // 9 is refused at the main menu and 2 moves on, so the menu appears three times: at the
        // start, after the refusal and at the next location.
        String text = run(lines("Bob", "1", "9", "2"), GAME);
        assertEquals(1, count(text, "input is invalid!"));
        assertEquals(3, count(text, "1.Fight the enemies"), text);
    }

    @Test
    void clearedLocationRestoresPlayerAndRevivesItsEnemies() {
        // Two locations hold a single goblin, so three such fights revisit one of them.
        int[] fights = {0};
        String text = run(player("1", printed -> {
            // Moves past every location that is not a lone goblin and fights the rest; the fourth
            // fight's null ends the game after three wins, and every turn is a light attack.
            return single(printed, "Goblin").equals("2") ? "2" : ++fights[0] > 3 ? null : "1";
        }, turn -> "1"), GAME);
        // Groups 1 to 4 of STATUS are HP, max HP, mana and max mana as printed when each goblin
        // fight opens, next to the goblin's full 50 of 50.
        Matcher start = Pattern.compile("fight with Goblin\n" + STATUS + "\n\\[Goblin - 50/50 HP]").matcher(text);
        int starts = 0;
        while (start.find()) {
            starts++;
            assertEquals(start.group(2), start.group(1), "HP restored");
            assertEquals(start.group(4), start.group(3), "mana restored");
        }
        assertEquals(3, starts, text);
        assertEquals(3, count(text, "You defeat the Goblin"));
        assertTrue(text.contains("You leveled up! (your level: 2)"), text);
    }

    @Test
    void eachClassUsesEveryActionAndIsRefusedWithoutMana() {
        String[][] marks = {{"uses heavy attack", "couldn't do anything in his round"},
                {"uses heavy attack.", "used Critical Strike!", "of damage gained as Mana"},
                {"performed a triple attack!", "You defeat the Dragon"}};
        for (int i = 0; i < 3; i++) {
            Player p = players().get(i);
            // Raising both pools to 1000 lets every action be paid for.
            p.setMaxHP(1000);
            p.setHp(1000);
            p.setMaxMP(1000);
            p.setMp(1000);
            String text = combat(p, new Dragon(), "1", "3", "4", "2", "5");
            for (String mark : List.of("used light attack", "defended", "healed for", "uses special ability")) {
                assertTrue(text.contains(mark), mark + "\n" + text);
            }
            for (String mark : marks[i]) {
                assertTrue(text.contains(mark), mark + "\n" + text);
            }

            Player poor = players().get(i);
            poor.setHp(1000);
            poor.setMp(0);
            // With no mana, actions 2 to 5 are each refused without ending the turn, so the Dragon
            // acts once, after the final light attack.
            text = combat(poor, new Dragon(), "2", "3", "4", "5", "1");
            assertEquals(4, count(text, "don't have enough"), text);
            assertEquals(1, count(text, "Dragon's turn:"), text);
        }
        Player knight = players().get(0);
        Dragon dragon = new Dragon();
        knight.setHp(1000);
        knight.setMp(1000);
        combat(knight, dragon, "1", "2", "5");
        // The Knight's light attack takes 40, the Sword's heavy attack 45 and its special damage
        // 50 from 250 HP.
        assertEquals(250 - 40 - 45 - 50, dragon.getHp());
    }

    @Test
    void enemiesTakeTheirTurns() {
        Player wizard = players().get(2);
        Vampire vampire = new Vampire();
        wizard.setMp(80);
        String text = combat(wizard, vampire, "1", "1", "1");
        assertTrue(text.startsWith("[Bob - 80/80 HP | 80/92 Mana]"), "armor bonus counted once\n" + text);
        assertEquals(2, count(text, "Your HP is know VAMPIRE's HP!\nVampire healed for 17 HP"), text);
        assertEquals(2, count(text, "7 of damage reflected."), text);
        assertTrue(text.contains("[Bob - 16/80 HP | 89/92 Mana]"), "mana back after two rounds\n" + text);
        assertFalse(vampire.isAlive());

        text = combat(players().get(0), new Skeleton(), "1", "1", "1", "1");
        assertEquals(1, count(text, "Skeleton rises again"), text);
        assertTrue(text.contains("You defeat the Skeleton"), text);

        Player knight = players().get(0);
        text = combat(knight, new Dragon(), "1");
        assertTrue(text.contains("you can't defeat dragon Fire!"), text);
        assertEquals(60 - 58, knight.getHp());
    }

    @Test
    void killsGiveXpCoinsAndKeys() {
        Enemy[] enemies = {new Goblin(), new Skeleton(), new Vampire()};
        // Running totals, since one Knight fights all three: the Skeleton adds 70 XP and 25 coins,
        // the Vampire 90 XP and 60 coins.
        int[][] rewards = {{50, 10}, {120, 35}, {210, 95}};
        Player p = players().get(0);
        p.setHp(1000);
        for (int i = 0; i < 3; i++) {
            String text = combat(p, enemies[i], "1", "1", "1", "1", "1", "1");
            assertEquals(rewards[i][0], p.getXp());
            assertEquals(rewards[i][1], p.getCoin());
            boolean[] keys = {p.getGoblinKey(), p.getSkeletonKey(), p.getVampireKey()};
            // Checks only that the message appears exactly when the matching key flag is set after
            // that fight.
            assertEquals(keys[i], text.contains("dropped a KEY!"), text);
        }
    }

    @Test
    void merchantSellsStacksAndRefuses() {
        int[] kills = {0};
        ArrayDeque<String> shop = new ArrayDeque<>(List.of("3", "3", "3", "7", "0"));
        boolean[] shopped = {false};
        String text = run(player("1", printed -> {
            kills[0] += count(printed, "You defeat the Goblin");
            if (printed.contains("What do you want to use")) {
                return null;
            }
            if (printed.contains("enter your choice(write 0 to back)")) {
                shopped[0] = true;
                // Buys item 3 three times, the third refused once the 30 coins are spent at 15
                // each, then tries the invalid 7 and leaves with 0.
                return shop.poll();
            }
            if (kills[0] >= 3 && !shopped[0]) {
                return "3";
            }
            return single(printed, "Goblin");
        }, turn -> shopped[0] ? "6" : "1"), GAME);
        assertEquals(3, kills[0]);
        String visit = text.substring(text.indexOf("Welcome, traveler!"));
        Matcher coins = Pattern.compile("Your coins: (\\d+)").matcher(visit);
        // Five coin lines: on arrival, after each of the two purchases, after the refusal and
        // after the invalid input.
        for (int left : new int[]{30, 15, 0, 0, 0}) {
            assertTrue(coins.find());
            assertEquals(left, Integer.parseInt(coins.group(1)));
        }
        assertTrue(visit.contains("You don't have enough coin!"), visit);
        assertTrue(visit.contains("invalid input!"), visit);
        assertTrue(visit.contains("Your items: \n1.GoblinGland: 2"), visit);
    }

    @Test
    void itemsAreUsedInCombat() {
        Player p = players().get(0);
        p.addItem(new HealthPotion());
        p.addItem(new HolyWater());
        p.addItem(new GoblinGland());
        Goblin goblin = new Goblin();
        // 6 opens the items, 9 is refused and 0 backs out; then each 6, 1 uses the first item, and
        // used items leave the list, so the next one is again number 1.
        String text = combat(p, goblin, "6", "9", "0", "6", "1", "6", "1", "6", "1");
        assertTrue(text.contains("invalid input!\nYour items: "), text);
        assertTrue(text.contains("You drink The potion. +30 HP."), text);
        assertTrue(text.contains("You can't use Holy Water on non-Skeleton|Vampire enemy!"), text);
        assertTrue(text.contains("Enemy is confused!\nEnemy lost its turn cause of confusion"), text);
        assertEquals(2, count(text, "Goblin's turn:"), text);
        assertTrue(p.getItems().isEmpty(), "each item is used up");
        assertEquals(50, goblin.getHp());
    }

    @Test
    void dragonFoughtWithAllKeysEndsTheGameInVictory() {
        boolean[] top = {false};
        String text = run(player("3", printed -> {
            // Latches once the level 5 message has appeared, so later menus still send the Wizard
            // to the castle with 4.
            top[0] |= printed.contains("your level: 5");
            return top[0] && printed.contains("4.Go to the Castle to fight the Dragon") ? "4" : single(printed, "\\w+");
        }, turn -> {
            // s[0] is HP and s[2] is mana: the special ability while mana exceeds 75 against the
            // Dragon, elsewhere a heal when HP is under 45 and mana over 45, else light attacks.
            int[] s = status(turn);
            if (turn.contains("[Dragon -")) {
                return s[2] > 75 ? "5" : "1";
            }
            return s[0] < 45 && s[2] > 45 ? "4" : "1";
        }), GAME);
        assertTrue(text.endsWith("VICTORY!!!!!!!\n"), text.substring(text.length() - 500));
    }

    @Test
    void deathEndsTheGame() {
        // Fights wherever it stands and answers every turn with 9; the game must still end in
        // death, and Play's cap of 20000 reads bounds the run.
        String text = run(player("1", printed -> "1", turn -> "9"), GAME);
        assertTrue(text.endsWith("You Died:(\n"), text.substring(text.length() - 500));
    }

    @Test
    void enemyKilledOnItsOwnTurnStillGivesRewards() {
        // 40 HP with one round of bleeding left, so the bleed on the Goblin's own turn is expected
        // to kill it before it attacks.
        Goblin bleeding = new Goblin();
        bleeding.setHp(40);
        bleeding.setHaveBleed(true);
        bleeding.setBleedingRound(1);
        Player assassin = players().get(1);
        String text = run(lines("1"), () -> assertTrue(Main.combat(assassin, bleeding, new Scanner(System.in))));
        assertFalse(text.contains("Goblin's turn:"), text);
        assertEquals(10, assassin.getCoin());

        Goblin reflected = new Goblin();
        reflected.setHp(40);
        Player wizard = players().get(2);
        // The Wizard's armor reflects part of the Goblin's hit, which must finish the 40 HP Goblin
        // on its own turn and still pay the 10 coins.
        text = run(lines("1"), () -> assertTrue(Main.combat(wizard, reflected, new Scanner(System.in))));
        assertTrue(text.contains("of damage reflected.") && text.contains("You defeat the Goblin"), text);
        assertEquals(10, wizard.getCoin());
    }
}
