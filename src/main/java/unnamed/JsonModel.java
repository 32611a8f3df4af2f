package unnamed;

/** Marks a model class whose @JSONField fields are the ones its JSON keeps (see JsonFieldFilter). */
public interface JsonModel {
}
