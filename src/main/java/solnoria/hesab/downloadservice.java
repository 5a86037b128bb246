package solnoria.hesab;

/** Declared as a field type by the generated modules; no module uses a member of it. */
public class downloadservice {
}
