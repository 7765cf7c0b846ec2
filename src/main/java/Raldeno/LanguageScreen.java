package Raldeno;

/**
 * The languages of the bundle; choosing one reloads the texts and shows the title.
 */
public final class LanguageScreen
  extends Menu
{
  public LanguageScreen()
  {
    super(null, Application.texts.getLanguageNames());
  }
  
  protected final void choose(int item)
  {
    Settings.language = item;
    Application.texts = TextBundle.load("/gameTexts.EEE", item);
    Application.showTitle();
  }
}
