package solnoria.hesab;

/** Declared as a field type by every module; no module uses a member of it. */
public class prod_det {
}
