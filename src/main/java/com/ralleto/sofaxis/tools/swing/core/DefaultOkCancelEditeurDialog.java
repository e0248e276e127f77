/*
 * Modal dialog that places a RalletoView above a validation report list and an OK/Cancel button
 * bar. open builds the layout and, with useTransaction, binds the view to a buffered presentation
 * model of the value object. It can also start listening for validation changes, then blocks in
 * setVisible until the dialog closes. OK validates the view's bean: if it is valid, it calls
 * triggerCommit and closes; otherwise it marks the fields and fills the report. Cancel calls
 * triggerFlush and closes, and hasBeenCanceled tells the caller which path ended the dialog.
 */
package com.ralleto.sofaxis.tools.swing.core;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import org.highway.validate.ValidateContext;
import org.highway.validate.ValidateHome;
import org.highway.vo.ValueObjectAbstract;

/**
 * Tries to supply reuseable code for dialogs.
 */
public final class DefaultOkCancelEditeurDialog extends JDialog {
	/**
	 * Null with the title-only constructor; useTransaction then stays false, so only
	 * initEventHandling has to check for null.
	 */
	private final ValueObjectPresentationModel presentationModel;
	private RalletoView view;
	private boolean useTransaction = false;
	private final ValidateContextModel validateContextModel;
	/**
	 * True only after Cancel; open resets it to false.
	 */
	private boolean canceled;

	public DefaultOkCancelEditeurDialog(Frame parent, String title) {
		super(parent, title, true);
		this.presentationModel = null;
		this.canceled = false;
		validateContextModel = new DefaultValidateContextModel();
	}

	public DefaultOkCancelEditeurDialog(Frame parent, String title, ValueObjectAbstract vo, boolean useTransaction) {
		super(parent, title, true);
		this.useTransaction = useTransaction;
		this.presentationModel = new BufferedValueObjectPresentationModel(vo);
		validateContextModel = new DefaultValidateContextModel();
		this.canceled = false;
	}

	public void open(RalletoView aView, boolean enabled, boolean autoValidation) {
		this.view = aView;
		// The layout is built and packed before anything else, and setVisible comes last because a
		// modal dialog blocks there until it is closed.
		build(this.view);
		if (useTransaction) {
			// With useTransaction the view edits the buffered model; without it, the view keeps
			// whatever model it already had.
			aView.setModel(this.presentationModel);
		}
		aView.setEnabled(enabled);
		if (autoValidation) {
			initEventHandling();
		}
		this.canceled = false;
		setVisible(true);
	}

	public void close() {
		// release runs before dispose, so the bean is detached while the model is still in use by
		// the dialog.
		release();
		dispose();
	}

	public boolean hasBeenCanceled() {
		return canceled;
	}

	// Building *************************************************************

	private void release() {
		if (useTransaction) {
			// Both actions call this only after triggerCommit or triggerFlush, so the bean is
			// detached only once the buffer has been settled.
			presentationModel.setBean(null);
		}
	}

	private void build(RalletoView aView) {
		initComponents(aView);
		pack();
		setResizable(false);
		// Centering reads the packed size, so it must follow pack().
		locateOnScreenCenter();
	}

	private void initEventHandling() {
		if (presentationModel == null) {
			return; // pas de VO à suivre
		}
		// Each new ValidateContext from the model both marks the view's fields and refreshes the
		// report list in row 3.
		presentationModel.getValidateContextModel().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				ValidationComponentUtils.processFeedbackValidation((ValidateContext) evt.getNewValue(), view);
				validateContextModel.setValidationContext((ValidateContext) evt.getNewValue());
			}
		});
	}

	private void initComponents(RalletoView aView) {

		CellConstraints cc = new CellConstraints();
		Container contentPane = getContentPane();
		// Columns are gap, growing content, gap. The view sits in row 1 and takes any extra
		// height, the report list in row 3 is fixed at 40 dialog units, and the buttons are in row
		// 5; rows 2, 4 and 6 are gaps.
		contentPane.setLayout(new FormLayout(
				new ColumnSpec[]{
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec("default:grow"),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,},
				new RowSpec[]{
					new RowSpec(RowSpec.CENTER, Sizes.PREFERRED, FormSpec.DEFAULT_GROW),
					FormFactory.LINE_GAP_ROWSPEC,
					new RowSpec(RowSpec.FILL, Sizes.dluY(40), FormSpec.NO_GROW),
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,				}));

		contentPane.add(aView.getComponent(), cc.xy(2, 1));
		contentPane.add(ValidateContextViewFactory.createReportList(validateContextModel), cc.xy(2, 3));
		contentPane.add(buildButtonBar(), cc.xy(2, 5));
	}

	private JComponent buildButtonBar() {
		OKAction okAction = new OKAction();
		JButton okButton = new JButton(okAction);
		// Enter triggers OK and Escape triggers Cancel from anywhere in the focused window.
		okButton.registerKeyboardAction(okAction, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		CancelAction cancelAction = new CancelAction();
		JButton cancelButton = new JButton(cancelAction);
		cancelButton.registerKeyboardAction(cancelAction, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		ButtonBarBuilder builder = new ButtonBarBuilder();
		builder.setLeftToRightButtonOrder(true);
		// The glue goes first so the buttons are pushed to the right edge, in OK then Cancel
		// order.
		builder.addGlue();
		builder.addGriddedButtons(new JButton[]{okButton, cancelButton,});
		return builder.getPanel();
	}

	// Actions ************************************************************

	private final class OKAction extends AbstractAction {
		OKAction() {
			super("OK");
		}

		public void actionPerformed(ActionEvent e) {
			ValidateContext validateContext = new ValidateContext();

			// A new context is used on each click, so errors from an earlier click are not kept.
			ValidateHome.validate(view.getBean(), validateContext);
			if (!validateContext.isInvalid()) {
				if (useTransaction) {
					// Only the valid path commits; an invalid bean leaves the buffer untouched and
					// the dialog open.
					presentationModel.triggerCommit();
				}
				close();
				// canceled was already false from open, so this only restates it.
				canceled = false;
			} else {
				ValidationComponentUtils.processFeedbackValidation(validateContext, view);
				validateContextModel.setValidationContext(validateContext);
			}
		}
	}

	private final class CancelAction extends AbstractAction {
		CancelAction() {
			super("Cancel");
		}

		public void actionPerformed(ActionEvent e) {
			if (useTransaction) {
				// The flush discards the pending buffered edits before canceled is set and the
				// dialog closes.
				presentationModel.triggerFlush();
			}
			canceled = true;
			close();
		}
	}

	private void locateOnScreenCenter() {
		Dimension paneSize = getSize();
		Dimension screenSize = getToolkit().getScreenSize();
		// Example: a 400x300 dialog on a 1920x1080 screen lands at (760, 390); integer division
		// drops half pixels.
		setLocation((screenSize.width - paneSize.width) / 2, (screenSize.height - paneSize.height) / 2);
	}
}
