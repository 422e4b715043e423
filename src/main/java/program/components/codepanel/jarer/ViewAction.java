/*
 * Lists, in the shared jar dialog, the file currently selected in the view button's chooser.
 */
package program.components.codepanel.jarer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewAction implements ActionListener{
	public void actionPerformed(ActionEvent e) {
		JarButton.jarer.showContentsOfJarFile(JarMaker.view.file.getSelectedFile().toString());
	}
}
