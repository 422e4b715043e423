package program.components.dialogs.fonts;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import program.Start;

class SetFont implements ActionListener{
	public void actionPerformed(ActionEvent ae){
		// size items start at 1, style items follow Font's PLAIN, BOLD, ITALIC order
		int currsize = Fonts.size.getSelectedIndex()+1;
		int currstyle = Fonts.style.getSelectedIndex();
		// Example: "Bold" at index 1 and index 11 give a bold 12 point font.
		Start.T.setFont(new Font((String)Fonts.font.getSelectedItem(),currstyle,currsize));
		// The editor is repainted so it shows the new font.
		Start.T.repaint();

	}
}
