package androidx.databinding;

/** Stand-in for the Android data binding runtime's DataBindingComponent, written for this project: an empty marker. */
public interface DataBindingComponent {
}
