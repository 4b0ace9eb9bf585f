/*
 * Feeds console lines to Server.main through standard input and checks what one whole session
 * prints. Each run builds a new server that enables the plug-in again, so players and inventories
 * never carry over. told and dropped build the exact text expected when bob is refused or has a
 * stack thrown out.
 */
package com.github.valdabex;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Collections;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

/** The plug-in in use, typed at the console of the stand-in server that loads it. */
public class ItemControlTest {

	static final String PREFIX = "\u00a7f[\u00a76ItemControl\u00a7f]";
	static final String HAND = "You may not hold that item in your hand.", EQUIP = "You may not equip that item.";
	static final String INV = "bob's inventory, held slot ";

	interface Body {void run() throws Exception;}

	/**
	 * Restores System.out in finally, so a throwing body cannot leave later tests printing into
	 * the buffer.
	 */
	static String capture(Body body) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			body.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	static String run(String... lines) throws Exception {
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		return capture(() -> Server.main(new String[0]));
	}

	static String told(String error) {
		return "[to bob] " + PREFIX + "\u00a7c " + error + "\n";
	}

	static String dropped(String stack, String error) {
		return "dropped " + stack + "\n" + stack + " flies at (0.25, 0.25, 0.0)\n" + told(error);
	}

	@Test
	public void startTakesVaultsPermission() throws Exception {
		run();
		// getRegistration always wraps the session's one Permission, so assertSame proves the
		// plug-in kept that exact object.
		assertSame(Bukkit.getServer().getServicesManager().getRegistration(Permission.class).getProvider(), ItemControl.permission);
	}

	@Test
	public void viewOpensThePlayersInventory() throws Exception {
		String out = run("join admin ic.admin.view", "join bob", "give bob 4 3", "admin /ic bob");
		// The amount defaults to 1 and a stack prints as id x amount, hence 4=3x1.
		assertTrue(out.endsWith("admin opens bob's inventory, held slot 0: 4=3x1\n"));
	}

	@Test
	public void viewRefusesOfflineNamesAndOpensNothingOtherwise() throws Exception {
		// Ending on carl's refusal means the commands from bob, without the view node, and from
		// admin, naming two players, print nothing.
		String out = run("join admin ic.admin.view", "join bob", "admin /ic carl", "bob /ic admin", "admin /ic bob admin");
		assertTrue(out.endsWith("[to admin] " + PREFIX + "\u00a7c carl is not online, or does not exist.\n"));
		assertFalse(out.contains("opens"));
	}

	@Test
	public void clickRefusesAForbiddenItemInTheHeldSlot() throws Exception {
		String out = run("join bob", "click bob 0 276", "inv bob");
		assertTrue(out.endsWith(told(HAND) + "click cancelled\n" + INV + "0:\n"));
	}

	@Test
	public void clickRefusesEachArmourSlotItsOwnKindOnly() throws Exception {
		// Slots 36 to 39 are feet, legs, torso and head. After the four refusals, a helmet on the
		// feet, dirt with ic.hold.3, air, an unheld sword and al's click all pass silently.
		String out = run("join bob ic.hold.3", "join al", "click bob 36 305", "click bob 37 300", "click bob 38 311", "click bob 39 314",
				"click bob 36 298", "click bob 0 3", "click bob 0 0", "click bob 5 276", "click al 37 300 bob", "inv bob");
		for (String part : new String[] {"feet", "legs", "torso", "head"}) {
			assertTrue(out.contains(told("You may not equip that item on your " + part + ".") + "click cancelled"));
		}
		assertTrue(out.endsWith("cancelled\n" + INV + "0: 5=276x1 36=298x1 37=300x1\n"));
	}

	@Test
	public void pickupKeepsAForbiddenItemOutOfTheHand() throws Exception {
		// Slot 1 gets both pickups, 2+2=4 stone, while held slot 0 keeps its single stone.
		String out = run("join bob", "pickup bob 1 2", "give bob 0 1", "pickup bob 1 2", "inv bob");
		assertTrue(out.endsWith("dropped 1x2\nremoved 1x2 from the world\n" + INV + "0: 0=1x1 1=1x4\n"));
	}

	@Test
	public void pickupOfAPermittedItemStaysInTheHand() throws Exception {
		// 2304 exceeds the 2303 still free (35 slots of 64 plus 63), so the output must end at the
		// drop, with no removal line.
		String out = run("join bob ic.hold.3", "pickup bob 3", "inv bob", "pickup bob 3 2304");
		assertTrue(out.endsWith("removed 3x1 from the world\n" + INV + "0: 0=3x1\ndropped 3x2304\n"));
	}

	@Test
	public void holdMovesAForbiddenStackOutOfTheSelectedSlot() throws Exception {
		String out = run("join bob", "give bob 2 1", "hold bob 2", "inv bob");
		assertTrue(out.endsWith(told(HAND) + INV + "2: 0=1x1\n"));
	}

	@Test
	public void holdDropsWhatDoesNotFitAndKeepsPermittedItems() throws Exception {
		// The sword given to slot 2 is dropped on selection, leaving the slot empty. The tail from
		// slot 4 on is copied from the output, so only slots 0 to 3 are checked.
		String out = run("join bob ic.hold.3", "pickup bob 3 2304", "give bob 2 276", "hold bob 2", "hold bob 3", "inv bob");
		assertTrue(out.endsWith(dropped("276x1", HAND) + INV + "3: 0=3x64 1=3x64 3=3x64" + out.substring(out.indexOf(" 4="))));
	}

	@Test
	public void monitorDropsForbiddenHeldAndWornItems() throws Exception {
		// The monitor is first due at tick 20, so 19 ticks change nothing and one more drops both
		// items.
		String out = run("join bob", "give bob 0 276", "give bob 36 301", "tick 19", "inv bob", "tick", "inv bob");
		assertTrue(out.endsWith(INV + "0: 0=276x1 36=301x1\n" + dropped("276x1", HAND) + dropped("301x1", EQUIP)
				+ INV + "0:\n"));
	}

	@Test
	public void monitorDropsOnlyWithoutTheNodeAndAsksNothingOfAnEmptyHand() throws Exception {
		// Only armour lacking an ic.equip node is dropped, once over the two runs, and al's empty
		// inventory adds no output.
		String out = run("join bob ic.hold.276 ic.equip.304", "join al", "give bob 0 276", "give bob 36 305", "give bob 37 304",
				"give bob 38 303", "give bob 39 314", "tick 40", "inv bob", "inv al");
		assertTrue(out.endsWith("Enabled com.github.valdabex.ItemControl\n" + dropped("305x1", EQUIP) + dropped("303x1", EQUIP) + dropped("314x1", EQUIP)
				+ INV + "0: 0=276x1 37=304x1\nal's inventory, held slot 0:\n"));
	}

	@Test
	public void messagesGoToThePlayerOrToStandardOutput() throws Exception {
		Player bob = new Player("bob", Collections.emptyList());
		// A null target prints to standard output with a bare [ItemControl] prefix instead of a
		// player message.
		assertEquals(told("no") + "[to bob] " + PREFIX + "\u00a7a yes\n[ItemControl] none\n", capture(() -> {
			new ItemControlMessage(bob).errorMessage("no");
			new ItemControlMessage(bob).successMessage("yes");
			new ItemControlMessage(null).errorMessage("none");
		}));
	}
}
