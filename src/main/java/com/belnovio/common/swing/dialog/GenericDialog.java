/*
 * Base for modal dialogs whose body a subclass supplies through createBody; crearContenido wraps
 * that body once in a BorderLayout panel, adds it to the content pane and packs. The panel
 * builders attach Accept, Cancel and Close actions to buttons and bind ENTER and ESCAPE for the
 * whole focused window. Accept runs preAccept, which calls the doAccept hook and hides the dialog
 * unless setAcceptCancelled(true) was called; Cancel and Close hide it with cancelled set. The
 * cancelled flag is raised every time the dialog is shown and cleared only by a completed accept,
 * so simpleShowDialog returns true only after an accept. When element validators are added, each
 * change of the shared form validator is re-fired as a FORM_VALIDATION property change, which
 * enables or disables the Accept action.
 */
package com.belnovio.common.swing.dialog;

import com.belnovio.common.swing.action.DefaultAction;
import com.belnovio.common.swing.validation.DefaultFormValidator;
import com.belnovio.common.swing.validation.ElementValidator;
import com.belnovio.common.swing.validation.FormValidator;
import com.belnovio.common.swing.validation.FormValidatorListener;
import com.belnovio.common.util.GuiUtils;
import com.belnovio.common.util.LocationUtils;
import com.belnovio.common.util.ResourceUtils;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

public abstract class GenericDialog extends JDialog implements FormValidatorListener {

	/**
	 * Name of the property change fired on each validation change; AceptarAction listens to it to
	 * refresh its enabled state.
	 */
	protected final String FORM_VALIDATION = "FormValidation";
	JComponent component;
	/**
	 * Raised on every show and cleared only by a completed accept, so closing the window by any
	 * other means reads as cancelled.
	 */
	boolean cancelled;
	/**
	 * Set through setAcceptCancelled from doAccept to keep the dialog open; reset to false before
	 * each doAccept call.
	 */
	boolean acceptCancelled;
	JButton acceptButton;
	JButton cancelButton;
	JButton closeButton;
	/**
	 * Shared by getActionPanel, getOkPanel and getCancelPanel: whichever runs first builds it, and
	 * the others then return that same panel.
	 */
	JPanel actionPanel;
	JPanel closeActionPanel;
	Action acceptAction;
	Action cancelAction;
	Action closeAction;
	DefaultFormValidator formValidator;
	/**
	 * Maps each source given to addToEnterNavigation to the component that gets focus on ENTER;
	 * created together with enterAction on first use.
	 */
	Map<JComponent, JComponent> enterNavigation;
	Action enterAction;

	public GenericDialog(Window parent) {
		super(parent);
		setModal(true);
	}

	/**
	 * The validator is created on the first call, with this dialog as its listener. Validators
	 * must be added before the accept action's init runs, because that is the only point where it
	 * attaches its FORM_VALIDATION listener.
	 */
	protected void addElementValidator(ElementValidator element) {
		if (formValidator == null) {
			formValidator = new DefaultFormValidator();
			formValidator.addFormValidatorListener(this);
		}
		formValidator.addElement(element);
	}

	protected FormValidator getFormValidator() {
		return formValidator;
	}

	@Override
	public void formValidatedChanged(FormValidator form) {
		// Old and new values differ on purpose: firePropertyChange drops events whose old and new
		// values are equal, and this must fire on every validation change.
		firePropertyChange(FORM_VALIDATION, Boolean.FALSE, Boolean.TRUE);
	}

	/**
	 *
	 * Permite definir un enter Navigation para que al presionar ENTER sobre source se coloque el foco en target.
	 * Si source es un botón, antes de mover el foco se emula un CLICK sobre él.
	 *
	 */
	protected void addToEnterNavigation(JComponent source, JComponent target)
	{
		if (enterNavigation == null)
		{
			enterNavigation = new HashMap<JComponent, JComponent>();

			// One action is shared by all sources; it looks up the target through the event source
			// in the map.
			enterAction = new AbstractAction()
			{
				public void actionPerformed(ActionEvent e)
				{
					moveFocus((JComponent) e.getSource());
				}
			};
		}

		KeyStroke enterKey = KeyStroke.getKeyStroke("pressed ENTER");
		// WHEN_FOCUSED bindings are looked up before WHEN_IN_FOCUSED_WINDOW ones, so while this
		// source has focus, ENTER runs this navigation instead of the accept binding made by the
		// panel builders.
		source.getInputMap(JComponent.WHEN_FOCUSED).put(enterKey, "enterNavigation");
		source.getActionMap().put("enterNavigation", enterAction);
		// Calling again with the same source replaces its target.
		enterNavigation.put(source, target);
	}


	protected void moveFocus(JComponent source)
	{
		JComponent target = enterNavigation.get(source);

		// A button source is clicked before focus moves, so its action runs first; a source with
		// no target still gets the click but no focus change.
		if (source instanceof JButton)
			((AbstractButton) source).doClick();

		if (target != null)
		{
			// Selecting all text lets the user overwrite the field by typing.
			if (target instanceof JTextComponent)
				((JTextComponent) target).selectAll();

			target.requestFocus();
		}
	}

	/**
	 * Blocks while the modal dialog is visible; returns true only if preAccept completed and hid
	 * it.
	 */
	public boolean simpleShowDialog() {
		crearContenido();
		LocationUtils.centerToParent(this);
		setVisible(true);
		return !isCancelled();
	}

	public void setVisible(boolean b) {
		if (b)
			cancelled = true;
		super.setVisible(b);
	}

	/**
	 * The returned panel is the same one crearContenido adds to this dialog's content pane.
	 */
	public JComponent getContenido() {
		crearContenido();
		return component;
	}

	/**
	 * Hook run after the content is built and packed; empty here.
	 */
	protected void afterCreation() {

	}

	public void crearContenido() {
		// Content is built once; later calls reuse the same panel. A body that fails is passed on
		// to the caller and is built again on the next call.
		if (component != null)
			return;
		component = new JPanel(new BorderLayout());
		try {
			component.add(createBody(), BorderLayout.CENTER);
		} catch (Exception ex) {
			ex.printStackTrace();
			component = null;
			throw ex;
		}
		GuiUtils.registerKeyStrokesIfNeeded(component);
		getContentPane().add(component);
		// pack sizes the dialog to the new content before afterCreation runs, so the hook sees the
		// packed size.
		pack();
		afterCreation();
	}

	protected abstract JComponent createBody();

	protected void ejecutarAceptar() {
		// The enabled check keeps an invalid form from being accepted; clicking the button runs
		// the action with the button as event source.
		if (acceptAction != null && acceptAction.isEnabled()) {
			acceptButton.doClick();
		}
	}

	protected void ejecutarCancelar() {
		if (cancelAction != null && cancelAction.isEnabled()) {
			cancelButton.doClick();

		}
	}

	protected void ejecutarCerrar() {
		if (closeAction != null && closeAction.isEnabled()) {
			closeButton.doClick();

		}
	}

	/**
	 * Builds the accept and cancel buttons once and binds ENTER to accept and ESCAPE to cancel
	 * anywhere in the focused window. Buttons and actions come from the overridable getters, so
	 * subclasses can supply their own.
	 */
	protected JPanel getActionPanel() {
		if (actionPanel == null) {
			acceptAction = getAcceptAction();
			cancelAction = getCancelAction();
			acceptButton = getAcceptButton();
			// setAction gives the button the action's name, tooltip and icon.
			acceptButton.setAction(acceptAction);
			cancelButton = getCancelButton();
			cancelButton.setAction(cancelAction);
			actionPanel = new JPanel();
			actionPanel.setLayout(new BoxLayout(actionPanel, BoxLayout.X_AXIS));
			actionPanel.add(acceptButton);
			actionPanel.add(Box.createHorizontalStrut(10));
			actionPanel.add(cancelButton);

			KeyStroke enterKey = KeyStroke.getKeyStroke("pressed ENTER");
			KeyStroke escapeKey = KeyStroke.getKeyStroke("pressed ESCAPE");

			acceptButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(enterKey, "aceptar");
			acceptButton.getActionMap().put("aceptar", acceptAction);

			cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKey, "cancelar");
			cancelButton.getActionMap().put("cancelar", cancelAction);


		}
		return actionPanel;
	}

	protected JPanel getOkPanel() {
		// If getActionPanel or getCancelPanel ran first, this returns their panel unchanged, so
		// only one of the three builders takes effect per dialog.
		if (actionPanel == null) {
			acceptAction = getAcceptAction();
			acceptButton = getAcceptButton();
			acceptButton.setAction(acceptAction);

			actionPanel = new JPanel();
			actionPanel.setLayout(new BoxLayout(actionPanel, BoxLayout.X_AXIS));
			actionPanel.add(acceptButton);

			KeyStroke enterKey = KeyStroke.getKeyStroke("pressed ENTER");

			acceptButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(enterKey, "aceptar");
			acceptButton.getActionMap().put("aceptar", acceptAction);
		}
		return actionPanel;
	}

	protected JPanel getCancelPanel() {
		// Only ESCAPE is bound here, so ENTER does not accept.
		if (actionPanel == null) {

			cancelAction = getCancelAction();
			cancelButton = getCancelButton();
			cancelButton.setAction(cancelAction);

			actionPanel = new JPanel();
			actionPanel.setLayout(new BoxLayout(actionPanel, BoxLayout.X_AXIS));
			actionPanel.add(cancelButton);
			KeyStroke escapeKey = KeyStroke.getKeyStroke("pressed ESCAPE");
			cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKey, "cancelar");
			cancelButton.getActionMap().put("cancelar", cancelAction);
		}
		return actionPanel;
	}

	protected JPanel getCloseActionPanel() {
		// Keeps its own panel field, so it can be used alongside one of the accept or cancel
		// panels.
		if (closeActionPanel == null) {
			closeAction = getCloseAction();
			closeButton = getCloseButton();
			closeButton.setAction(closeAction);

			closeActionPanel = new JPanel();
			closeActionPanel.setLayout(new BoxLayout(closeActionPanel, BoxLayout.X_AXIS));
			closeActionPanel.add(closeButton);

			KeyStroke escapeKey = KeyStroke.getKeyStroke("pressed ESCAPE");
			closeButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKey, "cerrar");
			closeButton.getActionMap().put("cerrar", closeAction);
		}
		return closeActionPanel;
	}

	protected JButton getAcceptButton() {
		if (acceptButton == null)
			acceptButton = new JButton();
		return acceptButton;
	}

	protected JButton getCancelButton() {
		if (cancelButton == null)
			cancelButton = new JButton();
		return cancelButton;
	}

	protected JButton getCloseButton() {
		if (closeButton == null)
			closeButton = new JButton();
		return closeButton;
	}

	/**
	 * Created lazily, so a subclass override or a preset field wins and every caller gets the same
	 * instance.
	 */
	protected Action getAcceptAction() {
		if (acceptAction == null)
			acceptAction = new AceptarAction();
		return acceptAction;
	}

	protected Action getCancelAction() {
		if (cancelAction == null)
			cancelAction = new CancelarAction();
		return cancelAction;
	}

	protected Action getCloseAction() {
		if (closeAction == null)
			closeAction = new CloseAction();
		return closeAction;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setAcceptCancelled(boolean value) {
		acceptCancelled = value;
	}

	/**
	 * If doAccept throws, the exception is printed and its message shown in an error box, and the
	 * dialog stays open with cancelled unchanged.
	 */
	protected void preAccept() {
		try {
			setAcceptCancelled(false);
			doAccept();
			if (!acceptCancelled) {
				cancelled = false;
				setVisible(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Subclass hook for the accept work; call setAcceptCancelled(true) or throw to keep the dialog
	 * open.
	 */
	protected void doAccept() {

	}

	/**
	 * doCancel runs while the dialog is still visible; an exception from it propagates and the
	 * dialog stays shown.
	 */
	protected void preCancel() {
		doCancel();
		cancelled = true;
		setVisible(false);
	}

	protected void doCancel() {
	}

	/**
	 * Same outcome as cancel, but without a hook.
	 */
	protected void onClose() {
		cancelled = true;
		setVisible(false);
	}

	protected class AceptarAction extends DefaultAction {

		public AceptarAction() {

		}

		@Override
		protected void init() {
			putValue(Action.NAME, "Aceptar");
			putValue(Action.SHORT_DESCRIPTION, "Aceptar");
			putValue(Action.SMALL_ICON, ResourceUtils.getImage("com/belnovio/common/resources/images/16/ok.png"));

			// The listener is attached only if a validator already exists when init runs;
			// validators added later do not get this listener.
			if (getFormValidator() != null) {
				setEnabled(checkEnabled());
				GenericDialog.this.addPropertyChangeListener(FORM_VALIDATION, new PropertyChangeListener() {

					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						setEnabled(checkEnabled());
					}
				});
			}
		}

		@Override
		protected boolean checkEnabled() {
			if (getFormValidator() != null) {
				return getFormValidator().isValid();
			}
			return true;
		}

		@Override
		protected void doAction(ActionEvent ae) {
			preAccept();

		}
	}

	protected class CancelarAction extends DefaultAction {

		public CancelarAction() {

		}

		@Override
		protected void init() {
			putValue(Action.NAME, "Cancelar");
			putValue(Action.SHORT_DESCRIPTION, "Cancelar");
			putValue(Action.SMALL_ICON, ResourceUtils.getImage("com/belnovio/common/resources/images/16/cancel.png"));
		}

		@Override
		protected void doAction(ActionEvent ae) {
			preCancel();

		}
	}

	protected class CloseAction extends DefaultAction {

		public CloseAction() {

		}

		@Override
		protected void init() {
			putValue(Action.NAME, "Cerrar");
			putValue(Action.SHORT_DESCRIPTION, "Cerrar");
			putValue(Action.SMALL_ICON, ResourceUtils.getImage("com/belnovio/common/resources/images/16/close.png"));
		}

		@Override
		protected void doAction(ActionEvent ae) {
			onClose();

		}
	}

	protected void TODO() {
		throw new RuntimeException("TODO");
	}
}
