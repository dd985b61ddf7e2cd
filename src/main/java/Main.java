/*
 * Builds the window around a DrawArea and lets the user route a permutation through it. The Route
 * button copies both text fields and the selected combo index into the area, resets its iteration
 * to 0, reports isError in a label and repaints. Next step only advances the iteration and
 * repaints, so it works on whatever Route last set.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Main {
	/**
	 * Start the program in the Swing thread
	 */
	public static void main(String[] args) {
		// invokeLater makes the Swing components get built on the event dispatch thread.
		SwingUtilities.invokeLater(Main::open);
	}

	/**
	 * Open the window with the network and its controls, showing the default permutation routed
	 */
	private static void open() {
		DrawArea area = new DrawArea();
		area.setPreferredSize(new Dimension(320,300));
		JTextField in = new JTextField("01234567",8);
		JTextField out = new JTextField("13572460",8);
		// The item order fixes the index that setIterationType receives: 0, 1 or 2.
		JComboBox<String> type = new JComboBox<String>(new String[] {
				"Step per subnetwork", "Step per switch", "Whole network"});
		JButton route = new JButton("Route");
		JButton next = new JButton("Next step");
		JLabel error = new JLabel(" ");
		// The fields are read only when Route fires, so edits to them take effect on the next
		// click.
		route.addActionListener(e -> {
			area.setPermutationIn(in.getText());
			area.setPermutationOut(out.getText());
			area.setIterationType(type.getSelectedIndex());
			area.setIterationNumber(0);
			// A single space rather than empty text keeps the label's row height when there is no
			// error.
			error.setText(area.isError() ? "Wrong permutation" : " ");
			area.repaint();
		});
		next.addActionListener(e -> {
			area.nextIteration();
			area.repaint();
		});
		JPanel controls = new JPanel(new GridLayout(0,2));
		controls.add(new JLabel("Input values"));
		controls.add(in);
		controls.add(new JLabel("Output permutation"));
		controls.add(out);
		controls.add(type);
		controls.add(route);
		controls.add(next);
		controls.add(error);
		// Clicking once before the frame is packed routes the default fields, so the first view
		// already shows a routed network.
		route.doClick();
		JFrame frame = new JFrame("Benes network routing");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(area, BorderLayout.CENTER);
		frame.add(controls, BorderLayout.SOUTH);
		frame.pack();
		frame.setVisible(true);
	}
}
