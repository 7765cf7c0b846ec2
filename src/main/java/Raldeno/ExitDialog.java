/*
 * Quit confirmation built on Dialog: the first answer opens a fresh main menu, while the second
 * stops the run loop, which then destroys the application.
 */
package Raldeno;

public final class ExitDialog
  extends Dialog
{
  public ExitDialog()
  {
    super(false);
    init();
    setTitle(new Caption(Application.texts.get("ID_QUIT")));
    setText(Application.texts.get("ABORT_APP_TEXT") + Application.smallFont.format("+"));
    setLabels(Application.texts.get("ID_YES"), 
      Application.texts.get("ID_NO"));
    setSoftKeys(SoftKeyIcons.left, SoftKeyIcons.right);
  }
  
  protected final void onYes()
  {
    Application.getScreens().setScreen(new MainMenu());
  }
  
  protected final void onNo()
  {
    Application.stopRunning();
  }
}
