/*
 * Runs a Swing five-card draw poker game. random() fills parallel rank and suit arrays.
 * ButtonValues() turns them into card image buttons and copies the values for scoring. ValueIfs()
 * sorts those copies and, once a hand's deals are used up, names and scores the hand, while
 * addButtons() wires and lays out the widgets. After the constructor's first deal,
 * actionPerformed() drives everything: card clicks toggle holds through hold(), Deal runs
 * redraw(), and New hand starts over, each time clearing the panels and rebuilding them.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PokerValues implements ActionListener
	{
	/**
	 * When true, every Deal scores the hand, holds stay allowed and the Deal button is never
	 * removed.
	 */
	boolean INFINITE_DRAW=false;//if true unlimited deals per hand
	/**
	 * The Deal click that brings redrawCnt up to this value scores the hand; with 5, the fifth
	 * click does.
	 */
	int DRAW_NUMBER=5;//number of draws per hand
	String GAME_NAME="Poker Hand Values";//name of game&frame title

	JFrame mainFrame;
	JPanel mainPanel;
	JPanel ActionPanel;
	JPanel ScorePanel;

	JButton[] card = new JButton[5];
	JButton redraw;
	JButton draw;
	JButton rules;
	JButton exit;

	JLabel scoreLabel;
	JLabel total;

	String[] num = new String[5];
	String[] suit = new String[5];
	
	int[] number = new int[5];
	int[] cardSuit = new int[5];
	/**
	 * Row 0 holds rank codes and row 1 holds suit codes, joined as "rank-suit" to name image
	 * files, so "q" and "h" give images/q-h.gif.
	 */
	String[][] Cards = {
					   				{ "a", "2", "3", "4", "5",
												 "6", "7", "8", "9",
												 "10", "j", "q", "k"},
					   				{ "h", "s", "c", "d"}
					   			};

					   	/**
					   	 * Parallel to Cards: an ace counts 1 and a king 13, and suits are numbered
					   	 * 1 to 4 in the same order as their codes.
					   	 */
					   	int[][] values = {
					   				{ 1, 2, 3, 4, 5,
									6, 7, 8, 9,
									10, 11, 12, 13},
									{ 1, 2, 3, 4}
					   			};
	String strCard[] = new String[5];
	Icon image[] = new Icon[5];
	Icon held[] = new Icon[5];
	Icon deal = new ImageIcon("images/deal.gif");
	Icon newHnd = new ImageIcon("images/new.gif");
	Icon Exit = new ImageIcon("images/exit.gif");
	/**
	 * Held is toggled by card clicks, and hold() copies it into keep, which is cleared after every
	 * deal; redraw() keeps a position if either flag is set.
	 */
	boolean Held[] = new boolean[5];
	boolean keep[] = new boolean[5];
	/**
	 * Becomes true on a hand's last deal, which turns scoring on and turns off holds and the Deal
	 * button until New hand.
	 */
	boolean redrawChk;
	int redrawCnt;
	int usedCnt = 1;
	/**
	 * Rows are card positions and columns are earlier hands recorded by redraw(); usedCnt picks
	 * the next column to fill.
	 */
	String used[][] = new String[5][6];

	int point = 0;
	
	String score;

	/**
	 * Snapshot of the hand taken before a deal, so held positions can be put back.
	 */
	int[] Tnumber = new int[5];
	int[] TcardSuit = new int[5];

	String[] Tnum = new String[5];
	String[] Tsuit = new String[5];
	/**
	 * Copies of the cards kept at the last deal, used to reset a position when redraw() rerolls
	 * it.
	 */
	int[] Tnumber2 = new int[5];
	int[] TcardSuit2 = new int[5];

	String[] Tnum2 = new String[5];
	String[] Tsuit2 = new String[5];
	/**
	 * cardNumbers and cardSuits are sorted in place by ValueIfs for scoring, while cardNumber and
	 * cardSuit2 keep the dealt order.
	 */
	int [] cardNumbers = new int[5];
	int [] cardSuits = new int[5];
	int [] cardNumber = new int[5];
	int [] cardSuit2 = new int[5];

	public void random()
		{
		int j;
		int k = 0;
		int m = 0;
		for(int i = 0;i < 5;i++)
			{
			//keep drawing until an in-range index has been hit twice
			for(j = 0;j < 2;)
				{
				// Truncating gives 0 to 12, each alike. The index kept is the second in-range draw,
				// not the first.
				k = (int)(Math.random()*13);
				if(k < 13)
					j++;
				}
			for(j = 0;j < 2;)
				{
				// Truncating gives 0 to 5, each alike, and only 0 to 3 are valid suit indexes.
				m = (int)(Math.random()*6);
				if(m < 4)
					j++;
				}
			num[i] = Cards[0][k];
			suit[i] = Cards[1][m];
			number[i] = values[0][k];
			cardSuit[i] = values[1][m];
			// The == test compares references, which works because every rank and suit string
			// comes from the same Cards elements; after i-- the outer i++ redeals that same
			// position.
			for(j = 0;j < i;j++)
				{
				if(num[i] == num[j])
					{
					if(suit[i] == suit[j])
						{
						i--;
						}
					}
				}
			}
		}

	/**
	 * The first hand is dealt before any widget exists, and since redrawChk starts false, ValueIfs
	 * shows the instructions instead of a score. ButtonValues must run before ValueIfs, which
	 * needs cardNumbers, and before addButtons, which needs the buttons and labels.
	 */
	public PokerValues()	{
				random();//random cards
				mainFrame = new JFrame(GAME_NAME);//sets the title to the game name
				mainPanel = new JPanel();//panel where the cards are
				mainPanel.setLayout(new GridLayout());//sets layout
				ActionPanel = new JPanel();//panel where the deal, draw, and exit buttons are
				ActionPanel.setLayout(new GridLayout());//sets layout
				ScorePanel = new JPanel();//panel where score information is
				ScorePanel.setLayout(new GridLayout(2,2));//sets layout
				mainFrame.setSize (600,100);//sets frame size
				mainFrame.setLocation(200,200);//sets frame location

				ButtonValues();//passes controll
				ValueIfs();//passes controll
				addButtons();//passes controll

				mainFrame.getContentPane().add(mainPanel, "North");//adds maain panel to north section of window
				mainFrame.getContentPane().add(ScorePanel, "Center");//adds score panel to center section of window
				mainFrame.getContentPane().add(ActionPanel, "South");//adds action panel to south section of window
				mainFrame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);//sets default close to exit
				mainFrame.pack ();//fit in frame
				mainFrame.setVisible(true);//shows window
				}

/**
 * Makes new buttons for the five cards and the four actions, so addButtons must follow to register
 * listeners. The trailing HandValue call refreshes the scoring copies from the current hand.
 */
public void ButtonValues()
			{
			for(int k= 0;k < 5;k++)
				{
				strCard[k] = num[k] + "-" + suit[k];
				}
			for(int k = 0;k < 5;k++)
				{
				image[k] = new ImageIcon("images/" + strCard[k] + ".gif");
				}
			for(int k = 0;k < 5;k++)
				{
				card[k] = new JButton(image[k]);
				}
			redraw = new JButton(deal);
			draw = new JButton(newHnd);
			rules = new JButton("Rules");
			exit = new JButton(Exit);
			
			HandValue();
			}
/************************************************************scoring*****************************************************************/
public void HandValue()
	{
	// Both copies start equal. ValueIfs later sorts cardNumbers in place, and cardNumber keeps the
	// dealt order for redraw to restore held positions.
	for(int k = 0; k < 5;k++)
		{
		cardNumbers[k] = number[k];
		cardSuits[k] = cardSuit[k];
		}
	for(int k = 0;k < 5;k++)
		{

		cardNumber[k] = cardNumbers[k];
		cardSuit2[k] = cardSuits[k];
		}
	}
public void ValueIfs()
	{
	    // Bubble sort applied to ranks and suits separately, so the suit at an index no longer
	    // belongs to the rank there. The tests below only need each array on its own. Dealt ranks
	    // 12,1,10,13,11 become 1,10,11,12,13.
	    for (int start = 1; start < 5; start++)
			{
			for (int pos = 4; pos >= start; pos--)
				{
				if (cardNumbers[pos-1] > cardNumbers[pos])
					{
		        		int temp = cardNumbers[pos-1];
		        		cardNumbers[pos-1] = cardNumbers[pos];
		        		cardNumbers[pos] = temp;					
                                        }
				if (cardSuits[pos-1] > cardSuits[pos])
					{
		        		int temp = cardSuits[pos-1];
		        		cardSuits[pos-1] = cardSuits[pos];
		        		cardSuits[pos] = temp;
                                        }
		      		} 
	            	}

	// Before a hand's last deal, and outside unlimited mode, only the instruction is shown and no
	// points are added.
	if ((redrawChk != true)&&(INFINITE_DRAW != true))
		{
		scoreLabel = new JLabel("Click the card to hold, then click deal.", SwingConstants.CENTER);
		}

	else	{
		// Sorted ranks 1,10,11,12,13 all of one suit. This must come before the straight flush
		// test, whose second branch matches the same hand.
		if (cardNumbers[0] == 1 && cardSuits[0] == cardSuits[1] && cardNumbers[1] == cardNumbers[2]-1 && cardNumbers[1] >= 10 && cardSuits[1] == cardSuits[2] && cardNumbers[2] == cardNumbers[3]-1 && cardSuits[2] == cardSuits[3] && cardNumbers[3] == cardNumbers[4]-1 && cardSuits[3] == cardSuits[4])//royal flush
			{
			score = "You got a Royal Flush. This is worth 500 points.";
			point = point + 500;
			}

		else if ((cardNumbers[0] == cardNumbers[1]-1 && cardSuits[0] == cardSuits[1] && cardNumbers[1] == cardNumbers[2]-1 && cardSuits[1] == cardSuits[2] && cardNumbers[2] == cardNumbers[3]-1 && cardSuits[2] == cardSuits[3] && cardNumbers[3] == cardNumbers[4]-1 && cardSuits[3] == cardSuits[4])||(cardNumbers[0] == 1 && cardSuits[0] == cardSuits[1] && cardNumbers[1] == cardNumbers[2]-1 && cardSuits[1] == cardSuits[2] && cardNumbers[2] == cardNumbers[3]-1 && cardSuits[2] == cardSuits[3] && cardNumbers[3] == cardNumbers[4]-1 && cardSuits[3] == cardSuits[4] && cardNumbers[4] == 13))//straight flush
			{
			// Reached for five same-suit consecutive ranks such as 3,4,5,6,7.
			score = "You got a Straight Flush. This is worth 300 points.";
			point = point + 300;
			}

		else if ((cardNumbers[0] == cardNumbers[1] && cardNumbers[1] == cardNumbers[2] && cardNumbers[2] == cardNumbers[3])||(cardNumbers[1] == cardNumbers[2] && cardNumbers[2] == cardNumbers[3] && cardNumbers[3] == cardNumbers[4]))//4 of a kind
			{
			// After sorting, four equal ranks occupy indexes 0 to 3 or 1 to 4, as in 7,7,7,7,9.
			score = "You got Four of a Kind. This is worth 250 points.";
			point = point + 250;
			}
		  
		else if ((cardNumbers[0] == cardNumbers[1] && cardNumbers[1] == cardNumbers[2] && cardNumbers[3] == cardNumbers[4])||(cardNumbers[0] == cardNumbers[1] && cardNumbers[2] == cardNumbers[3] && cardNumbers[3] == cardNumbers[4]))//full house
			{
			// Three then two, as in 4,4,4,9,9, or two then three, as in 4,4,9,9,9.
			score = "You got a Full House. This is worth 200 points.";
			point = point + 200;
			}

		else if (cardSuits[0] == cardSuits[1] && cardSuits[1] == cardSuits[2] && cardSuits[2] == cardSuits[3] && cardSuits[3] == cardSuits[4])//flush (all suits alike)
			{
			// Tested before the straight, so the ranks don't matter here; both are worth 150.
			score = "You got a Flush. This is worth 150 points.";
			point = point + 150;
			}

		else if ((cardNumbers[0] == cardNumbers[1]-1 && cardNumbers[1] == cardNumbers[2]-1 && cardNumbers[2] == cardNumbers[3]-1 && cardNumbers[3] == cardNumbers[4]-1)||(cardNumbers[0] == 1 && cardNumbers[1] == cardNumbers[2]-1 && cardNumbers[2] == cardNumbers[3]-1 && cardNumbers[3] == cardNumbers[4]-1 && cardNumbers[4] == 13))//straight (consecutive cards)
			{
			// Ranks rise by one each, or an ace comes with 10 through king.
			score = "You got a Straight. This is worth 150 points.";
			point = point + 150;
			}
		  
		else if ((cardNumbers[0] == cardNumbers[1] && cardNumbers[1] == cardNumbers[2])||(cardNumbers[1] == cardNumbers[2] && cardNumbers[2] == cardNumbers[3])||(cardNumbers[2] == cardNumbers[3] && cardNumbers[3] == cardNumbers[4]))//3 of a kind
			{
			// Three equal ranks in a row anywhere in the sorted list; four of a kind and full
			// house were already ruled out above.
			score = "You got Three of a Kind. This is worth 100 points.";
			point = point + 100;
			}

		else if ((cardNumbers[0] == cardNumbers[1] && cardNumbers[2] == cardNumbers[3])||(cardNumbers[1] == cardNumbers[2] && cardNumbers[3] == cardNumbers[4])||(cardNumbers[0] == cardNumbers[1] && cardNumbers[3] == cardNumbers[4]))//two pair
			{
			// Pairs at indexes 0-1 and 2-3, 1-2 and 3-4, or 0-1 and 3-4.
			score = "You got Two Pair. This is worth 75 points.";
			point = point + 75;
			}

		else if (cardNumbers[0] == cardNumbers[1] || cardNumbers[1] == cardNumbers[2] || cardNumbers[2] == cardNumbers[3] || cardNumbers[3] == cardNumbers[4])//pair
			{
			// Any two neighbours equal after sorting, as in 2,5,5,8,11.
			score = "You got a Pair. This is worth 50 points.";
			point = point + 50;
			}

		else
			{
			score = "You got nothing. This is worth 0 points.";
			}


		scoreLabel = new JLabel(score, SwingConstants.CENTER);
		}
	// Rebuilt on every call, so the running total shows even while the instruction is up.
	total = new JLabel("Total: " + point,SwingConstants.CENTER);
}

/*****************************************************************end scoring*******************************************************/
	public void addButtons()
		{
		for(int k = 0;k < 5;k++)
			{
			// The buttons made by ButtonValues and hold are new, so this object must be registered
			// on them again each time.
			card[k].addActionListener(this);
			}
		redraw.addActionListener(this);
		draw.addActionListener(this);
		rules.addActionListener(this);
		exit.addActionListener(this);

		for(int k = 0;k < 5;k++)
			{
			mainPanel.add(card[k]);
			}
		ScorePanel.add(scoreLabel);
		ScorePanel.add(total);
		// Deal is only laid out while the hand still has deals left, or always in unlimited mode.
		if((redrawChk != true)||(INFINITE_DRAW == true))
			{
			ActionPanel.add(redraw);
			}
		ActionPanel.add(draw);
		ActionPanel.add(rules);
		ActionPanel.add(exit);
		
		scoreLabel.setBorder(BorderFactory.createEmptyBorder(5,5,2,5));
		total.setBorder(BorderFactory.createEmptyBorder(5,5,2,5));
		}

	public void hold()
		{
		for(int k = 0;k < 5;k++)
			{
			keep[k] = false;
			}

		for(int k = 0;k < 5;k++)
			{
			// Held images add "-h" to the card name, as in images/q-h-h.gif.
			held[k] = new ImageIcon("images/" + strCard[k] + "-h.gif");
			}

		// Held positions get the held image and set keep, which redraw() checks along with Held.
		for(int k = 0;k < 5;k++)
			{
			if(Held[k] != true)
				{
				card[k] = new JButton(image[k]);
				}
			else	{
				card[k] = new JButton(held[k]);
				keep[k] = true;
				}
			}
		rules = new JButton("Rules");
		addButtons();
		}
	
	public void redraw()
		{
		for(int k = 0;k < 5;k++)
			{
			// Saves the hand before dealing so held cards can be restored afterwards.
			Tnum[k] = num[k];
			Tsuit[k] = suit[k];
			Tnumber[k] = number[k];
			TcardSuit[k] = cardSuit[k];
			}
		int j;
		int k;
		boolean done = false;
		// Wraps so that columns 0 to 4 of used are filled in turn.
		if(usedCnt == 6)
			{
			usedCnt = 1;
			}
		// Runs once, recording the current hand in column usedCnt-1.
		for(j = (usedCnt - 1);j < usedCnt;j++)
			{
			for(k = 0;k < 5;k++)
				{
				used[k][j] = num[k] + "-" + suit[k];
				}
			}
		usedCnt++;
		// Deals five new cards until a full pass finds none of their names among the recorded
		// ones. On a match, the position is rerolled and reset from the Tnum2 copies, and the pass
		// repeats.
		while(done != true)
			{
			random();
			ButtonValues();
			done = true;
			for(int l = 0;l < 5;l++)
				{
				for(int m = 0;m < usedCnt;m++)
					{
					if((strCard[0].equals(used[l][m]))||(strCard[1].equals(used[l][m]))||(strCard[2].equals(used[l][m]))||(strCard[3].equals(used[l][m]))||(strCard[4].equals(used[l][m])))
						{
						random();
						num[l] = Tnum2[l];
						suit[l] = Tsuit2[l];
						number[l] = Tnumber2[l];
						cardSuit[l] = TcardSuit2[l];
						ButtonValues();
						done = false;
						}
					}
				}
			}
		


		for(int n = 0;n < 5;n++)
			{
			// Unheld positions take the new card and record it in the snapshot. Held ones are
			// restored from the snapshot, rebuilt as plain buttons and released, so each hold
			// lasts one deal.
			if((Held[n] != true)&&(keep[n] != true))
				{
				Tnum[n] = num[n];
				Tsuit[n] = suit[n];
				Tnumber[n] = number[n];
				TcardSuit[n] = cardSuit[n];
				}
			else	{
				num[n] = Tnum[n];
				suit[n] = Tsuit[n];
				number[n] = Tnumber[n];
				cardSuit[n] = TcardSuit[n];
				ButtonValues();
				card[n] = new JButton(image[n]);
				Held[n] = false;

				cardNumbers[n] = cardNumber[n];
				cardSuits[n] = cardSuit2[n];

				Tnum2[n] = num[n];
				Tsuit2[n] = suit[n];
				Tnumber2[n] = number[n];
				TcardSuit2[n] = cardSuit[n];
				}
			}
		// Sorts the final hand and scores it if this was the last deal, then lays the widgets out
		// again.
		ValueIfs();
		addButtons();
		}

	public void actionPerformed(ActionEvent e)
		{
		mainPanel.setLayout(new GridLayout());
		ActionPanel.setLayout(new GridLayout());
		ScorePanel.setLayout(new GridLayout(2,2));
		for(int k= 0;k < 5;k++)
			{
			// Card clicks only act while holds are allowed. The panels are emptied because hold()
			// adds everything back.
			if(((e.getSource() == card[k])&&(redrawChk != true))||((e.getSource() == card[k])&&(INFINITE_DRAW == true)))
				{
				mainPanel.removeAll();
				ActionPanel.removeAll();
				ScorePanel.removeAll();
				if(Held[k] == true)
					Held[k] = false;
				else	{
					Held[k] = true;
					}
				hold();
				}
			}

		if(e.getSource() == redraw)
			{
			mainPanel.removeAll();
			ActionPanel.removeAll();
			ScorePanel.removeAll();
			redrawCnt++;
			// redrawCnt goes from 0 to 5 over five Deal clicks. On the fifth, redrawChk is set
			// before redraw() runs, so the ValueIfs inside it scores the hand.
			if((redrawCnt == DRAW_NUMBER)||(INFINITE_DRAW == true))
				{
				redrawChk = true;
				redrawCnt = 0;
				}
			redraw();
			for(int k = 0; k < 5;k++)
				{
				keep[k] = false;
				}
			}

		if(e.getSource() == draw)
			{
			mainPanel.removeAll();
			ActionPanel.removeAll();
			ScorePanel.removeAll();
			for(int k = 0;k < 5;k++)
				{
				Held[k] = false;
				keep[k] = false;
				}
			// A new hand restores the deal count and re-enables holds and the Deal button.
			redrawChk = false;
			redrawCnt = 0;
			// Only unlimited mode resets the total between hands.
			if(INFINITE_DRAW == true)
				{
				point = 0;
				}
			random();
			ButtonValues();
			ValueIfs();
			addButtons();
			}

		if(e.getSource() == rules)
			{
			JOptionPane.showMessageDialog(null,"Click a card to hold it, click it again to release it.\n"
				+ "Deal replaces the cards that are not held.\n"
				+ "A hand has " + DRAW_NUMBER + " deals, and the last one scores it:\n"
				+ "Royal Flush 500, Straight Flush 300, Four of a Kind 250, Full House 200,\n"
				+ "Flush 150, Straight 150, Three of a Kind 100, Two Pair 75, Pair 50.\n"
				+ "The total adds up over the hands. New hand deals a fresh hand.", "Rules",JOptionPane.PLAIN_MESSAGE);
			}

		if (e.getSource() == exit)
			{
            		System.exit (0);
			}

		// Adds the rebuilt panels back to the frame's regions and repaints them.
		mainFrame.getContentPane().add(mainPanel, "North");
		mainFrame.getContentPane().add(ScorePanel, "Center");
		mainFrame.getContentPane().add(ActionPanel, "South");
		mainPanel.repaint();
		ScorePanel.repaint();
		ActionPanel.repaint();
		mainFrame.setVisible(true);
		}

		public static void main(String [] args)
			{
			new PokerValues ();
  			}
		}
