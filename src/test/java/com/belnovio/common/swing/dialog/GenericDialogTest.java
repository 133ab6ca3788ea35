/*
 * Drives a GenericDialog subclass on the event dispatch thread and checks how its accept and
 * cancel outcome follows its validator, key presses and buttons. Before each test, abrir builds
 * the dialog with invokeAndWait and then shows it with invokeLater, because simpleShowDialog
 * returns only once the dialog hides. Its Boolean result lands in the volatile resultado field.
 * esperar polls from the test thread until the dialog reaches the wanted visibility and, when
 * hiding, until that result has arrived. cerrar disposes the dialog after every test.
 */
package com.belnovio.common.swing.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belnovio.common.EnSwing;
import com.belnovio.common.swing.validation.TextFieldLengthValidator;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GenericDialogTest {

  /**
   * Minimal dialog with one text field that must hold 1 to 10 characters, plus a flag that makes
   * doAccept refuse acceptance.
   */
  static class Dialogo extends GenericDialog {
    JTextField nombre = new JTextField(10);
    boolean rechazar;

    Dialogo() {
      super(null);
    }

    @Override
    protected JComponent createBody() {
      // With a minimum of 1, the empty field starts invalid, so accept is disabled until text is
      // typed, as the first test asserts.
      addElementValidator(new TextFieldLengthValidator(nombre, 1, 10));
      JPanel body = new JPanel(new BorderLayout());
      body.add(nombre, BorderLayout.CENTER);
      body.add(getActionPanel(), BorderLayout.SOUTH);
      return body;
    }

    @Override
    protected void doAccept() {
      if (rechazar) {
        // Marking the accept as cancelled is how a subclass vetoes it: the last test expects the
        // dialog to stay showing with isCancelled true.
        setAcceptCancelled(true);
      }
    }
  }

  Dialogo dialog;
  /**
   * It is written on the event thread and read by the test thread, hence volatile. Null means
   * simpleShowDialog has not returned yet.
   */
  volatile Boolean resultado;

  @Before
  public void abrir() throws Exception {
    // invokeAndWait guarantees dialog is assigned before the invokeLater lambda and esperar
    // dereference it.
    SwingUtilities.invokeAndWait(() -> dialog = new Dialogo());
    // simpleShowDialog does not return until the dialog hides, so invokeAndWait here would block
    // the test thread before it could type or click anything.
    SwingUtilities.invokeLater(() -> resultado = dialog.simpleShowDialog());
    esperar(true);
  }

  @After
  public void cerrar() throws Exception {
    SwingUtilities.invokeAndWait(() -> dialog.dispose());
  }

  void esperar(boolean visible) throws Exception {
    // Polls at most 100 times 50 ms, about 5 s. When waiting for the dialog to hide, it also waits
    // for resultado to become non-null, so the later assertions on the result do not race the
    // event thread.
    for (int i = 0; i < 100 && (dialog.isShowing() != visible || (!visible && resultado == null)); i++) {
      Thread.sleep(50);
    }
    // If the loop ran out without reaching the wanted state, the test fails here.
    assertEquals(visible, dialog.isShowing());
  }

  @Test
  public void acceptIsEnabledOnlyWhileTheFormIsValid() throws Exception {
    assertFalse(dialog.getAcceptAction().isEnabled());
    SwingUtilities.invokeAndWait(() -> EnSwing.type(dialog.nombre, "Ana"));
    assertTrue(dialog.getAcceptAction().isEnabled());
    // Clearing through a real key press, rather than setText, sends the edit down the same path as
    // typing, and the validator must turn accept off again.
    SwingUtilities.invokeAndWait(() -> {
      dialog.nombre.selectAll();
      EnSwing.key(dialog.nombre, KeyEvent.VK_BACK_SPACE);
    });
    assertEquals("", dialog.nombre.getText());
    assertFalse(dialog.getAcceptAction().isEnabled());
  }

  @Test
  public void enterAcceptsAndHides() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      EnSwing.type(dialog.nombre, "Ana");
      EnSwing.key(dialog.nombre, KeyEvent.VK_ENTER);
    });
    esperar(false);
    assertFalse(dialog.isCancelled());
    assertTrue(resultado);
  }

  @Test
  public void cancelButtonAndEscapeCancel() throws Exception {
    SwingUtilities.invokeAndWait(() -> EnSwing.type(dialog.nombre, "Ana"));
    // The cancel button cancels even when the field is valid, and simpleShowDialog then returns
    // false.
    SwingUtilities.invokeAndWait(() -> dialog.cancelButton.doClick());
    esperar(false);
    assertTrue(dialog.isCancelled());
    assertFalse(resultado);

    // Resetting resultado is required: otherwise esperar(false) would accept the false left over
    // from the first run without waiting for the second call to return.
    resultado = null;
    SwingUtilities.invokeLater(() -> resultado = dialog.simpleShowDialog());
    esperar(true);
    SwingUtilities.invokeAndWait(() -> EnSwing.key(dialog.nombre, KeyEvent.VK_ESCAPE));
    esperar(false);
    assertTrue(dialog.isCancelled());
    assertFalse(resultado);
  }

  @Test
  public void aBodyThatFailsIsPassedOnAndBuiltAgain() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      // Anonymous subclass whose createBody throws only on its first call; veces counts the calls.
      Dialogo fallido = new Dialogo() {
        int veces;

        @Override
        protected JComponent createBody() {
          if (veces++ == 0) {
            throw new IllegalStateException("sin datos");
          }
          return super.createBody();
        }
      };
      // The first failure reaches the caller. The second call builds the body again and succeeds,
      // so a failed build is not kept.
      assertThrows(IllegalStateException.class, () -> fallido.getContenido());
      assertEquals(1, fallido.getContenido().getComponentCount());
      fallido.dispose();
    });
  }

  @Test
  public void doAcceptCanKeepTheDialogOpen() throws Exception {
    dialog.rechazar = true;
    SwingUtilities.invokeAndWait(() -> {
      EnSwing.type(dialog.nombre, "Ana");
      // doClick runs doAccept synchronously inside this invokeAndWait, so no polling is needed
      // before the asserts. The veto leaves the dialog showing.
      dialog.acceptButton.doClick();
    });
    assertTrue(dialog.isShowing());
    assertTrue(dialog.isCancelled());
  }
}
