/*
 * Static forwarders that let Kotlin callers pass an explicit Composer, the change flags and the
 * default mask straight to composables and Compose runtime functions. Most methods call their
 * target directly. Some widen a generic lambda type with a raw or unchecked cast.
 * rememberWindowState goes through a MethodHandle that is resolved once, when the class
 * initializes, so a failed lookup fails the first use of any method here.
 */
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.FrameWindowScope;
import androidx.compose.ui.window.WindowPlacement;
import androidx.compose.ui.window.WindowPosition;
import androidx.compose.ui.window.WindowState;
import androidx.compose.ui.window.WindowState_desktopKt;
import androidx.compose.ui.window.Window_desktopKt;
import com.trimble.kmp.compose.modus.ButtonSize;
import com.trimble.kmp.compose.modus.ButtonType;
import com.trimble.kmp.compose.modus.ModusButtonKt;
import com.trimble.kmp.compose.ui.ConfirmDialogKt;
import com.trimble.kmp.compose.ui.ConfirmDialogProperties;
import com.trimble.kmp.compose.ui.MainViewKt;
import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.compose.ImageResourceKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The composable calls of the ComposableSingletons objects, in the form the Compose compiler gives
 * them: an explicit Composer, then the change and default flags. Kotlin cannot make such a call to a
 * composable itself, so both objects extend this class and their calls resolve to these statics,
 * each handing its arguments on to the JVM method of the real composable.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class ComposeCalls {

    // Every rememberWindowState call shares this handle, so the lookup runs only once.
    private static final MethodHandle REMEMBER_WINDOW_STATE = findRememberWindowState();

    /** rememberWindowState(width: Dp, height: Dp) compiles to a JVM name that Java source cannot spell. */
    private static MethodHandle findRememberWindowState() {
        try {
            // publicLookup sees only public members. The MethodType must match the compiled
            // signature exactly: the two Dp parameters appear as raw floats, followed by the
            // Composer, the change flags and the default mask.
            return MethodHandles.publicLookup().findStatic(WindowState_desktopKt.class,
                    "rememberWindowState-6PoWaU8", MethodType.methodType(WindowState.class,
                            WindowPlacement.class, boolean.class, WindowPosition.class, float.class,
                            float.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            // A failed lookup becomes a class initialization failure, which is raised the first
            // time ComposeCalls is used.
            throw new ExceptionInInitializerError(e);
        }
    }

    // Each Dp is unwrapped with getValue because the target takes floats, so a width of 1280 dp
    // arrives as 1280f. The throws clause is there because invokeExact declares Throwable.
    public static WindowState rememberWindowState(WindowPlacement placement, boolean isMinimized,
            WindowPosition position, Dp width, Dp height, Composer composer, int changed, int defaults)
            throws Throwable {
        // invokeExact checks the static types at this call site against the handle's type. The
        // WindowState cast and the primitive argument types must stay exactly as written, or the
        // call throws WrongMethodTypeException.
        return (WindowState) REMEMBER_WINDOW_STATE.invokeExact(placement, isMinimized, position,
                width.getValue(), height.getValue(), composer, changed, defaults);
    }

    // There are two change ints because the compiler packs the flags of at most ten parameters
    // into each int, and Window takes fourteen.
    public static void Window(Function0<Unit> onCloseRequest, WindowState state, boolean visible,
            String title, Painter icon, boolean undecorated, boolean transparent, boolean resizable,
            boolean enabled, boolean focusable, boolean alwaysOnTop,
            Function1<? super KeyEvent, Boolean> onPreviewKeyEvent,
            Function1<? super KeyEvent, Boolean> onKeyEvent,
            Function3<? super FrameWindowScope, ? super Composer, ? super Integer, ?> content,
            Composer composer, int changed, int changed1, int defaults) {
        // The raw Function3 cast drops the wildcard bounds of content so that it fits the target's
        // parameter type. Nothing is checked at runtime.
        Window_desktopKt.Window(onCloseRequest, state, visible, title, icon, undecorated, transparent,
                resizable, enabled, focusable, alwaysOnTop, onPreviewKeyEvent, onKeyEvent,
                (Function3) content, composer, changed, changed1, defaults);
    }

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block,
            Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    public static Painter painterResource(ImageResource image, Composer composer, int changed) {
        return ImageResourceKt.painterResource(image, composer, changed);
    }

    /** block is a suspend CoroutineScope.() -> Unit, which Kotlin will not hand to a Java Function2. */
    public static void LaunchedEffect(Object key1, Object block, Composer composer, int changed) {
        // The generic cast is unchecked, so a block of the wrong type is not caught here but only
        // when the effect runs. The effect is restarted whenever key1 changes.
        EffectsKt.LaunchedEffect(key1,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block,
                composer, changed);
    }

    public static void DisposableEffect(Object key1,
            Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect,
            Composer composer, int changed) {
        // The effect runs when the call enters the composition and again after key1 changes.
        // Before each rerun, the DisposableEffectResult it returned earlier is disposed.
        EffectsKt.DisposableEffect(key1, effect, composer, changed);
    }

    public static void CompositionLocalProvider(ProvidedValue<?> value,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static void MainView(Composer composer, int changed) {
        MainViewKt.MainView(composer, changed);
    }

    public static void LoadingView(float progress, Composer composer, int changed) {
        MainKt.LoadingView(progress, composer, changed);
    }

    public static void LeftContent(Composer composer, int changed) {
        Main1Kt.LeftContent(composer, changed);
    }

    // Bit 0 of defaults stands for alpha. With defaults 1 the passed alpha is ignored and 1f is
    // used; with 0 the passed value counts.
    public static void AnotherComposeScreen(float alpha, Composer composer, int changed, int defaults) {
        Main1Kt.AnotherComposeScreen(alpha, composer, changed, defaults);
    }

    public static void ModusButton(String text, Modifier modifier, Painter leadingIcon,
            Painter trailingIcon, ButtonSize size, ButtonType type, ButtonColors colors,
            boolean enabled, boolean fullWidth, MutableInteractionSource interactionSource,
            Function0<Unit> onClick, Composer composer, int changed, int changed1, int defaults) {
        // Eleven parameters need two change ints. In defaults, each set bit marks a parameter that
        // takes its declared default, counting text as bit 0. Giving only text, size, type and
        // onClick sets bits 1, 2, 3, 6, 7, 8 and 9, which is 974.
        ModusButtonKt.ModusButton(text, modifier, leadingIcon, trailingIcon, size, type, colors, enabled,
                fullWidth, interactionSource, onClick, composer, changed, changed1, defaults);
    }

    public static void ConfirmDialog(Modifier modifier, ConfirmDialogProperties properties,
            Function0<Unit> onDismissRequest, Function0<Unit> onConfirmRequest, Composer composer,
            int changed, int defaults) {
        // defaults 1 makes modifier fall back to Modifier. properties and both callbacks have no
        // default and must always be passed.
        ConfirmDialogKt.ConfirmDialog(modifier, properties, onDismissRequest, onConfirmRequest, composer,
                changed, defaults);
    }
}
