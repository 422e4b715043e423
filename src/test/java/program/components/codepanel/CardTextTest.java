/*
 * Checks the text each card of the code panel drops into the editor: import, class, method,
 * variable and flow control, plus how the package and class pickers behave. Setup writes an "api"
 * file into the working directory before starting; each of its lines maps a package to the class
 * names the pickers offer. Each test shows a card, sets its controls, then calls drop, which
 * resets the editor text, drops the card's text at an offset and returns what the editor holds.
 */
package program.components.codepanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JRadioButton;

import org.junit.BeforeClass;
import org.junit.Test;

import program.Start;
import program.TestSupport;
import program.components.PackList;

public class CardTextTest {

	@BeforeClass
	public static void startWithApiFile() throws Exception {
		TestSupport.fresh();
		// Each line is a package name, '=', and space-separated class names; the Primitives line
		// supplies the int used as return and variable type below.
		Files.writeString(Path.of("api"), "Primitives=void String int\njava.lang=Comparable Runnable Thread\njava.io=IOException\njava.security=DomainCombiner\n");
		TestSupport.start();
	}

	@Test
	public void eachCardDropsItsText() throws Exception {
		show("Import API");
		TestSupport.edt(() -> pick(codePanel.I.packClass, "java.lang", "Thread"));
		assertEquals("import java.lang.Thread;\n", drop("", 0));

		show("Class");
		TestSupport.edt(() -> {
			codePanel.K.pub.setSelected(true);
			pick(codePanel.K.theClasses, "java.lang", "Thread");
			codePanel.K.extendBut.doClick();
			pick(codePanel.K.theClasses, "java.lang", "Runnable");
			codePanel.K.implBut.doClick();
			codePanel.K.options.setSelectedItem("Main Method");
		});
		// Extending Thread and implementing Runnable with the Main Method option gives a main stub
		// followed by a run stub for the interface.
		assertEquals("public class YourClass extends Thread implements Runnable { \n\n\t public static void main(String args[]) { \n\n\t}"
				+ "\n\tpublic void run() {\n\n\t}\n\n}", drop("", 0));
		// The Interface Methods option drops only the stub of each method of the implemented
		// interface.
		TestSupport.edt(() -> codePanel.K.options.setSelectedItem("Interface Methods"));
		assertEquals("public void run() {\n\n}\n", drop("", 0));

		show("Method");
		TestSupport.edt(() -> {
			codePanel.M.pub.setSelected(true);
			codePanel.M.sta.setSelected(true);
			pick(codePanel.M.returnTypes, "Primitives", "int");
			codePanel.M.returns.doClick();
			pick(codePanel.M.returnTypes, "java.io", "IOException");
			codePanel.M.Throws.doClick();
		});
		assertEquals("public static int YourMethod() throws IOException {\n\n}", drop("", 0));

		show("Variable");
		TestSupport.edt(() -> {
			pick(codePanel.V.variable, "Primitives", "int");
			codePanel.V.justDeclare.setSelected(true);
			codePanel.V.howmanyvarscombo.setSelectedItem("2");
		});
		// Two declarations are expected for the count of 2; the second drop shows that unticking
		// justDeclare gives the same text.
		assertEquals("int VariableName;\nint VariableName;\n", drop("", 0));
		TestSupport.edt(() -> codePanel.V.justDeclare.setSelected(false));
		assertEquals("int VariableName;\nint VariableName;\n", drop("", 0));

		show("Flow Control");
		// Each pair is a radio button's label and the exact text its drop must give; all are
		// clicked in turn on the same card.
		String[][] flows = {{"if", "if () {\n\n\n}\n"}, {"if with else", "if () {\n\n\n}\nelse{\n\n}\n"},
				{"else if", "else if () {\n\n}\n"}, {"while", "while (false) {\n\n\n}\n"},
				{"do while", "do {\n\n\n} while ();\n"}, {"for", "for () {\n\n}\n"}};
		for (String[] flow : flows) {
			TestSupport.edt(TestSupport.find(codePanel.F, JRadioButton.class, flow[0])::doClick);
			assertEquals(flow[1], drop("", 0));
		}
		// A count of 2 in the switch panel gives two case lines; in the if-else-if panel it gives
		// two else if branches after the if.
		TestSupport.edt(() -> codePanel.F.switchpanel.getComboBox().setSelectedItem("2"));
		assertEquals("switch () {\n\n\tcase   :\n\n\tcase   :\n\n}\n", drop("", 0));
		TestSupport.edt(() -> codePanel.F.ifelseifpanel.getComboBox().setSelectedItem("2"));
		assertEquals("if () { \n\n}\nelse if () {\n\n}\nelse if () {\n\n}\n", drop("", 0));
	}

	@Test
	public void implementsListStartsAfreshOnceTheFieldIsCleared() throws Exception {
		show("Class");
		TestSupport.edt(() -> {
			pick(codePanel.K.theClasses, "java.lang", "Runnable");
			codePanel.K.implBut.doClick();
			pick(codePanel.K.theClasses, "java.lang", "Comparable");
			codePanel.K.implBut.doClick();
			// Each implement appends the fully qualified name, joined with ", ".
			assertEquals("java.lang.Runnable, java.lang.Comparable", codePanel.K.implTxt.getText());
		});
		// After the card is shown again, implementing Runnable leaves only that name in the field,
		// and the dropped class uses its simple name.
		show("Class");
		TestSupport.edt(() -> {
			pick(codePanel.K.theClasses, "java.lang", "Runnable");
			codePanel.K.implBut.doClick();
			codePanel.K.options.setSelectedItem("Options");
		});
		assertEquals("java.lang.Runnable", codePanel.K.implTxt.getText());
		assertTrue(drop("", 0).contains("class YourClass implements Runnable { \n"));
	}

	@Test
	public void interfaceStubsWriteArrayTypesAndNameEachParameter() throws Exception {
		show("Class");
		TestSupport.edt(() -> {
			pick(codePanel.K.theClasses, "java.security", "DomainCombiner");
			codePanel.K.implBut.doClick();
			codePanel.K.options.setSelectedItem("Interface Methods");
		});
		// Array types keep their [] and the parameters are named by position, P0 then P1.
		assertEquals("public ProtectionDomain[] combine(ProtectionDomain[] P0, ProtectionDomain[] P1) {\n\n}\n", drop("", 0));
	}

	@Test
	public void importGoesBelowThePackageLineAndBlocksKeepTheDropColumn() throws Exception {
		show("Import API");
		TestSupport.edt(() -> pick(codePanel.I.packClass, "java.lang", "Thread"));
		// "package p;\n" is 11 characters, so offset 15 falls inside the word class, yet the
		// import lands on the line right after the package line.
		assertEquals("package p;\nimport java.lang.Thread;\nclass X {}", drop("package p;\nclass X {}", 15));
		show("Flow Control");
		TestSupport.edt(TestSupport.find(codePanel.F, JRadioButton.class, "for")::doClick);
		// Offset 6 is just past "  x = "; the block's later lines are indented six spaces to match
		// that column, and the ";" after the drop point moves to a new line.
		assertEquals("  x = for () {\n      \n      }\n      ;", drop("  x = ;", 6));
	}

	@Test
	public void aTypedPackageGivesAnEmptyClassListAndEachClassListStaysEditable() throws Exception {
		PackList list = codePanel.I.packClass;
		TestSupport.edt(() -> {
			// A package that is not in the api file gives an empty class list.
			list.pack.setSelectedItem("my.pack");
			assertEquals(0, list.klass.getItemCount());
			pick(list, "java.lang", "Thread");
			// After a known package is picked, the class combo stays editable and uses a font of
			// size 14.
			assertTrue(list.klass.isEditable());
			assertEquals(14, list.klass.getFont().getSize());
		});
	}

	/** Shows the card as its item in the code panel's popup does. */
	static void show(String card) throws Exception {
		TestSupport.edt(() -> {
			// Clicks each popup item whose text equals the card name.
			for (JCheckBoxMenuItem item : Start.theCodePanel.items)
				if (item.getText().equals(card)) item.doClick();
		});
	}

	static void pick(PackList list, String pack, String klass) {
		list.pack.setSelectedItem(pack);
		list.klass.setSelectedItem(klass);
	}

	/**
	 * Drags the draw icon into the editor holding before: the text the drag starts with (that of the
	 * card shown) is dropped where offset is shown; gives the editor's text.
	 */
	static String drop(String before, int offset) throws Exception {
		// A one-element array carries the result out of the lambda.
		String[] after = new String[1];
		TestSupport.edt(() -> {
			Start.T.setText(before);
			// The drag's text comes from the draw icon's getTextToBeInserted, wrapped as a
			// StringSelection for the drop event.
			StringSelection text = new StringSelection(codePanel.insert.getTextToBeInserted());
			// Converts the model offset to a view point, so the drop lands at that character.
			Point at = Start.T.modelToView(offset).getLocation();
			Start.T.drop(TestSupport.dropEvent(Start.T, text, at));
			after[0] = Start.T.getText();
		});
		return after[0];
	}
}
