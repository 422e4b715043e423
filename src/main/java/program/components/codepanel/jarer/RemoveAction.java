/*
 * Removes the entries selected in the shared list from the jar last listed, then lists that jar
 * again so the view matches it; a failed removal is printed and the list is still refreshed.
 */
package program.components.codepanel.jarer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import program.operations.ZipOperations;

class RemoveAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		Object[] entries = JarMaker.viewfiles.getSelectedValues();
		try {
			ZipOperations.removeArchive(JarButton.jarer.jarfile,entries);
		}
		catch (Exception ee) {
			System.out.println(ee.toString());
		}
		JarButton.jarer.showContentsOfJarFile(JarButton.jarer.jarfile.toString());
	}
}
