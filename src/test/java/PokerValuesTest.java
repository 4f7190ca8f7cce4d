/*
 * Tests a PokerValues game by clicking its Swing buttons with doClick and reading back card icon
 * descriptions, the score label and the total label. JUnit builds a fresh game for each test, and
 * the @After method disposes its frame. Helpers turn the five card buttons into a list of icon
 * descriptions, press the deal button a given number of times and parse the points out of the
 * score label. The scoring test writes rigged cards straight into the game's rank and suit arrays.
 * It then holds them so that the last deal scores exactly that hand.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

public class PokerValuesTest
	{
	static final String START = "Click the card to hold, then click deal.";
	/**
	 * JUnit makes a new test instance per test method, so each test starts from a freshly dealt
	 * hand with a zero total.
	 */
	PokerValues g = new PokerValues();

	@After
	public void close()
		{
		g.mainFrame.dispose();
		}

	String icon(JButton b)
		{
		// The description carries the card's file name, which the tests compare; holding a card
		// changes "x.gif" to "x-h.gif".
		return ((ImageIcon) b.getIcon()).getDescription();
		}

	List<String> hand()
		{
		List<String> cards = new ArrayList<String>();
		for(int k = 0;k < 5;k++)
			{
			cards.add(icon(g.card[k]));
			}
		return cards;
		}

	// A held icon is RANK-SUIT-h.gif; a heart alone also ends in "-h.gif".
	boolean held(String card)
		{
		// For example, "10-h-h.gif" splits into three parts (held), while "10-h.gif" splits into
		// two (not held).
		return card.split("-").length == 3;
		}

	boolean onWindow(JButton b)
		{
		// A button counts as shown only while it sits in the ActionPanel, since the game removes
		// the deal button after the last deal.
		return Arrays.asList(g.ActionPanel.getComponents()).contains(b);
		}

	void deal(int times)
		{
		for(int i = 0;i < times;i++)
			{
			g.redraw.doClick();
			}
		}

	int worth()
		{
		// For example, "You got a Pair. This is worth 50 points." gives 50; text without that
		// phrase is returned whole and parseInt throws.
		return Integer.parseInt(g.scoreLabel.getText().replaceAll(".*worth (\\d+) points.*", "$1"));
		}

	@Test
	public void startDealsFiveCardsWithPicturesAndButtons()
		{
		// Five distinct descriptions prove the opening hand has no duplicate card.
		assertEquals(5, new HashSet<String>(hand()).size());
		assertEquals(START, g.scoreLabel.getText());
		assertEquals("Total: 0", g.total.getText());
		assertTrue(onWindow(g.redraw) && onWindow(g.draw) && onWindow(g.rules) && onWindow(g.exit));
		for(int k = 0;k < 5;k++)
			{
			assertTrue(g.card[k].getIcon().getIconWidth() > 0);
			}
		for(JButton b : new JButton[] {g.redraw, g.draw, g.exit})
			{
			assertTrue(b.getIcon().getIconWidth() > 0);
			}
		}

	@Test
	public void clickingACardHoldsAndReleasesItUntilTheLastDeal()
		{
		String first = icon(g.card[0]);
		g.card[0].doClick();
		assertEquals(first.replace(".gif", "-h.gif"), icon(g.card[0]));
		assertTrue(g.card[0].getIcon().getIconWidth() > 0);
		g.card[0].doClick();
		assertEquals(first, icon(g.card[0]));

		// Once all deals are used the hand is scored, and a further card click must leave every
		// icon unchanged.
		deal(g.DRAW_NUMBER);
		List<String> scored = hand();
		g.card[0].doClick();
		assertEquals(scored, hand());
		}

	@Test
	public void dealKeepsHeldCardsAndTheLastDealScores()
		{
		List<String> before = hand();
		g.card[0].doClick();
		g.card[2].doClick();
		deal(1);
		List<String> after = hand();
		assertEquals(before.get(0), after.get(0));
		assertEquals(before.get(2), after.get(2));
		for(int k : new int[] {1, 3, 4})
			{
			assertFalse(held(after.get(k)));
			assertFalse(before.contains(after.get(k)));
			}

		// One deal has been made, so this leaves exactly one deal remaining and the label must
		// still show the start text.
		deal(g.DRAW_NUMBER - 2);
		assertEquals(START, g.scoreLabel.getText());
		assertTrue(onWindow(g.redraw));
		deal(1);
		assertTrue(g.scoreLabel.getText().startsWith("You got"));
		assertFalse(onWindow(g.redraw));
		assertTrue(onWindow(g.rules));
		}

	@Test
	public void lastDealScoresEachHandAndAddsUpTheTotal()
		{
		String[][] table = {
			{"10-h j-h q-h k-h a-h", "You got a Royal Flush. This is worth 500 points."},
			{"9-s 5-s 7-s 6-s 8-s", "You got a Straight Flush. This is worth 300 points."},
			{"7-h 7-s 2-h 7-c 7-d", "You got Four of a Kind. This is worth 250 points."},
			{"3-h 9-d 3-s 9-h 3-c", "You got a Full House. This is worth 200 points."},
			{"2-c 9-c 5-c k-c j-c", "You got a Flush. This is worth 150 points."},
			{"4-h 5-s 6-c 7-d 8-h", "You got a Straight. This is worth 150 points."},
			{"a-h 10-s j-s q-c k-d", "You got a Straight. This is worth 150 points."},
			{"q-h 2-d q-s 5-h q-c", "You got Three of a Kind. This is worth 100 points."},
			{"4-h 8-c 4-s k-h 8-d", "You got Two Pair. This is worth 75 points."},
			{"j-h 2-c j-s 6-d 9-h", "You got a Pair. This is worth 50 points."},
			{"2-h 5-s 8-c j-d k-h", "You got nothing. This is worth 0 points."}
			};
		int points = 0;
		for(String[] row : table)
			{
			// A new hand followed by all but one deal puts the game one deal before scoring.
			g.draw.doClick();
			deal(g.DRAW_NUMBER - 1);
			String[] cards = row[0].split(" ");
			for(int k = 0;k < 5;k++)
				{
				// Finds the rank and suit text in the Cards tables and uses the same index into
				// the parallel values tables, so names and numbers agree.
				int r = Arrays.asList(g.Cards[0]).indexOf(cards[k].split("-")[0]);
				int s = Arrays.asList(g.Cards[1]).indexOf(cards[k].split("-")[1]);
				g.num[k] = g.Cards[0][r];
				g.suit[k] = g.Cards[1][s];
				g.number[k] = g.values[0][r];
				g.cardSuit[k] = g.values[1][s];
				// Holding each rigged card keeps it through the final deal, so that deal scores
				// the table's hand.
				g.card[k].doClick();
				}
			deal(1);
			points = points + worth();
			// The row's cards serve as the failure message.
			assertEquals(row[0], row[1], g.scoreLabel.getText());
			assertEquals("Total: " + points, g.total.getText());
			}
		}

	@Test
	public void newHandDealsAFreshHandWithItsOwnDeals()
		{
		deal(g.DRAW_NUMBER - 1);
		g.card[1].doClick();
		List<String> before = hand();
		String total = g.total.getText();
		g.draw.doClick();
		List<String> after = hand();
		assertNotEquals(before, after);
		for(String card : after)
			{
			assertFalse(held(card));
			}
		assertEquals(START, g.scoreLabel.getText());
		assertEquals(total, g.total.getText());

		deal(g.DRAW_NUMBER - 1);
		assertEquals(START, g.scoreLabel.getText());
		deal(1);
		assertTrue(g.scoreLabel.getText().startsWith("You got"));
		}

	@Test
	public void infiniteDrawScoresEveryDealAndNewHandResetsTheTotal()
		{
		// With infinite draw, every deal scores and adds to the total, and the deal button is
		// never removed.
		g.INFINITE_DRAW = true;
		int points = 0;
		for(int i = 0;i < g.DRAW_NUMBER + 1;i++)
			{
			deal(1);
			points = points + worth();
			assertEquals("Total: " + points, g.total.getText());
			assertTrue(onWindow(g.redraw));
			}
		g.card[3].doClick();
		assertTrue(held(icon(g.card[3])));

		// The assertion after the new hand requires the total to equal only the points on the
		// label, not the earlier running sum.
		g.point = 7;
		g.draw.doClick();
		assertEquals("Total: " + worth(), g.total.getText());
		}

	@Test
	public void oneRulesClickShowsTheRulesOnce() throws Exception
		{
		final List<String> shown = new ArrayList<String>();
		// Every 100 ms, records the message of each showing dialog titled Rules and disposes it,
		// which ends that dialog's modal wait.
		Timer closer = new Timer(100, e -> {
			for(Window w : Window.getWindows())
				{
				if(w instanceof JDialog && w.isShowing() && "Rules".equals(((JDialog) w).getTitle()))
					{
					Component pane = ((JDialog) w).getContentPane().getComponent(0);
					shown.add((String) ((JOptionPane) pane).getMessage());
					w.dispose();
					}
				}
			});
		closer.start();
		g.card[0].doClick();
		g.card[1].doClick();
		// On the event thread, so that the dialog's modal loop runs before the timer closes it.
		SwingUtilities.invokeAndWait(g.rules::doClick);
		closer.stop();
		// A second dialog would also be recorded, so a size of one proves the rules showed once.
		assertEquals(1, shown.size());
		assertTrue(shown.get(0).contains("A hand has " + g.DRAW_NUMBER + " deals"));
		assertTrue(shown.get(0).contains("Royal Flush 500"));
		}

	@Test
	public void everyRankAndSuitIsDealtAlike()
		{
		// Index 0 stays unused because the game's rank and suit values start at 1.
		int[] ranks = new int[14];
		int[] suits = new int[5];
		for(int i = 0;i < 4000;i++)
			{
			g.random();
			for(int k = 0;k < 5;k++)
				{
				ranks[g.number[k]]++;
				suits[g.cardSuit[k]]++;
				}
			}
		for(int r = 1;r <= 13;r++)
			{
			// 4000 hands of 5 cards give 20000 cards, which is about 1538 per rank (integer 20000
			// / 13) and 5000 per suit; the tolerances are 300 and 1000.
			assertTrue("rank " + r + ": " + ranks[r], Math.abs(ranks[r] - 20000 / 13) < 300);
			}
		for(int s = 1;s <= 4;s++)
			{
			assertTrue("suit " + s + ": " + suits[s], Math.abs(suits[s] - 5000) < 1000);
			}
		}
	}
