package app.ui;

/**
 * The binding of CardBinding's footer include; nothing reads its views.
 */
public final class FooterBinding {
}
