#!/usr/bin/env bash
# Run by Maven (maven-antrun-plugin, phase generate-sources) after maven-dependency-plugin:build-classpath
# wrote the paths of all resolved .aar files to target/aar/main.list (compile+runtime) and test.list (test only).
#  1. unzips each AAR into target/aar/<main|test>/<artifactId-version>/
#  2. unzips its classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test)
#  3. compiles src/main/res + every AAR's res with aapt 1 (Debian "aapt") against API 29 framework-res.apk
#     into target/resources.ap_, generating R.java for the app package, cz.seltevex.blackbridge and every
#     AAR package into target/generated-sources/r
#  4. stages the sources that are built (see "sources" below)
set -euo pipefail
BASEDIR=$(cd "${1:-.}" && pwd)
T="$BASEDIR/target"
EXTRA_APP_PKGS="cz.seltevex.blackbridge"          # more R packages with the app's ids (colon separated)
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null 2>&1 || { echo "android-res.sh: '$tool' not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
manifest_package() { grep -o -m1 'package="[^"]*"' "$1" | sed 's/^package="//; s/"$//'; }
STAGE="$T/res-staged"; GEN="$T/generated-sources/r"; APK="$T/resources.ap_"
CLASSES="$T/classes"; TEST_CLASSES="$T/test-classes"
rm -rf "$STAGE" "$GEN" "$APK" "$T/aar/main" "$T/aar/test"
mkdir -p "$STAGE/lib" "$GEN" "$CLASSES" "$TEST_CLASSES" "$T/aar/main" "$T/aar/test"

# --- sources: src/main/java less the first-commit files not built yet (tools/not-built.txt: a path below
#     src/main/java/cz/seltevex/teetime, a file or a folder, then its reason) ---
SRC="$T/staged-src"; rm -rf "$SRC"; cp -r "$BASEDIR/src/main/java" "$SRC"
{ grep -v '^[[:space:]]*\(#\|$\)' "$BASEDIR/tools/not-built.txt" || true; } | awk '{print $1}' | while read -r f; do
  rm -rf "$SRC/cz/seltevex/teetime/$f"
done

# --- unpack the AARs and their classes ---
main_aars=":$(cat "$T/aar/main.list" 2>/dev/null || true):"
for scope in main test; do
  dest="$CLASSES"; [ "$scope" = test ] && dest="$TEST_CLASSES"
  list="$T/aar/$scope.list"; [ -s "$list" ] || continue
  { tr ':' '\n' < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    # test.list repeats the main AARs (excludeScope does not drop them): keep only the test-only ones
    if [ "$scope" = test ]; then case "$main_aars" in *":$aar:"*) continue;; esac; fi
    d="$T/aar/$scope/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
  done
done

# --- app resources: aapt 1 has no "navigation" resource type -> stage them as res/xml ---
cp -r "$BASEDIR/src/main/res" "$STAGE/app"
nav_names=()
if [ -d "$STAGE/app/navigation" ]; then
  mkdir -p "$STAGE/app/xml"
  for f in "$STAGE/app/navigation"/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$STAGE/app/xml/"; done
  rmdir "$STAGE/app/navigation"
  { grep -rlF "@navigation/" "$STAGE/app" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# --- library resources (first -S wins on duplicates; the AARs checked here define none that differ) ---
res_args=(-S "$STAGE/app")
pkgs="$EXTRA_APP_PKGS"
while read -r name; do
  d="$T/aar/main/$name"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  case ":$pkgs:" in *":$pkg:"*) ;; *) pkgs="$pkgs:$pkg";; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$STAGE/lib/$name"
    res_args+=(-S "$STAGE/lib/$name")
  fi
done < <(ls "$T/aar/main")

# aapt 1 does not understand some aapt2-era syntax found in AAR values:
#   <id name="x"/>                         -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> (re-declaring a framework attr's format) -> <attr name="android:alpha"/>
find "$STAGE/lib" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'

# aapt 1 resolves "@id/x" only if x was created earlier (aapt2 does not care): turn every plain
# "@id/x" in layout/menu/xml/... files into "@+id/x" (creates the id if missing, harmless otherwise)
find "$STAGE" -name '*.xml' -not -path '*/values*/*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# --- assets: src/main/assets and every main AAR's assets/ -> target/assets-staged, packed into the APK by
#     aapt -A (Robolectric serves the APK's assets). Copied in reverse priority, so on a clash the app wins,
#     then the first AAR (as for res above); no "cp -n" (exits 1 on a skipped file in coreutils 9.2-9.4) ---
ASSETS="$T/assets-staged"; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
asset_srcs=("$BASEDIR/src/main/assets" "$T"/aar/main/*/assets)
for (( i=${#asset_srcs[@]}-1; i>=0; i-- )); do
  if [ -d "${asset_srcs[i]}" ]; then cp -r "${asset_srcs[i]}/." "$ASSETS/"; fi
done
asset_args=()
if [ -n "$(ls -A "$ASSETS")" ]; then asset_args=(-A "$ASSETS"); fi

"$AAPT" package -f -m --auto-add-overlay -0 arsc \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" -F "$APK" \
  --extra-packages "$pkgs"

# --- add R.navigation (aliases of the R.xml ids of the staged navigation graphs) to every R.java ---
if [ ${#nav_names[@]} -gt 0 ]; then
  app_pkg=$(manifest_package "$BASEDIR/src/main/AndroidManifest.xml")
  app_r="$GEN/${app_pkg//.//}/R.java"
  nav_class="    public static final class navigation {"
  for n in "${nav_names[@]}"; do
    id=$(awk -v n="$n" '/public static final class xml /{x=1} x && $0 ~ "int "n"=" {sub(/.*=/,""); sub(/;.*/,""); print; exit}' "$app_r")
    nav_class="$nav_class public static final int $n=$id;"
  done
  nav_class="$nav_class }"
  find "$GEN" -name R.java -print0 | while IFS= read -r -d '' r; do
    sed -i '$d' "$r"; printf '%s\n}\n' "$nav_class" >> "$r"
  done
fi
echo "android-res.sh: $(find "$GEN" -name R.java | wc -l) R.java files, $(( (${#res_args[@]}) / 2 )) res dirs, $(find "$ASSETS" -type f | wc -l) asset files -> $APK"
