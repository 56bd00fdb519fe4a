package permissions.dispatcher;

/** Stand-in for PermissionsDispatcher's request: what a rationale dialog's buttons do. */
public interface PermissionRequest {

    void proceed();

    void cancel();
}
