#!/usr/bin/env bash
# Links the app's resources with every AAR's res/ through Debian's aapt, writes R for the app's
# R packages and each library package, unpacks the AAR classes onto the class path and tells
# Robolectric where the linked package is.  Run by Maven in generate-sources:
#   build/android-resources.sh <target dir> <manifest package>
set -euo pipefail
target=$1
package=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars="$target/aar"
unpacked="$target/aar-unpacked"
classes="$target/classes"
r_dir="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$unpacked" "$r_dir"
mkdir -p "$unpacked" "$classes" "$r_dir"
# AARs built against the old support library (android.support.*) are rewritten to AndroidX by the
# jetifier before use; a rewritten AAR no longer names android/support/v7 in its classes and is left alone.
for aar in "$aars"/library-0.4.3.aar; do
  [ -f "$aar" ] || continue
  unzip -qq -o -p "$aar" classes.jar > "$target/jetify-check.jar"
  if [ "$(unzip -qq -p "$target/jetify-check.jar" | grep -ac 'android/support/v7/')" != 0 ]; then
    java -cp "$target/jetifier/*" "$root/build/Jetify.java" "$aar" "$aar.jetified"
    mv "$aar.jetified" "$aar"
  fi
  rm -f "$target/jetify-check.jar"
done
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$unpacked/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  # Kotlin finds the top-level functions of a library (core-ktx's edit {}, ...) by its module file
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# AARs that only the tests use (Robolectric's androidx.test) go on the test class path.
mkdir -p "$target/test-classes"
for aar in "$target"/aar-test/*.aar; do
  [ -f "$aars/$(basename "$aar")" ] && continue
  unzip -qq -o -p "$aar" classes.jar > "$target/test-aar-classes.jar"
  unzip -qq -o "$target/test-aar-classes.jar" -d "$target/test-classes" -x 'META-INF/*'
done
rm -f "$target/test-aar-classes.jar"
# The app's own R packages: every package the code imports R from, and those whose files use R
# without an import.
while read -r own; do packages+=("$own"); done < "$root/build/r-packages.txt"

# aapt 1 wants an id declared before a layout refers to it as @id/ (aapt 2 does not): declare
# every id that the AAR layouts refer to.
ids="$target/generated-res/values"
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' "$unpacked"/*/res 2>/dev/null | sed -E 's/"@id\/(.*)"/  <item type="id" name="\1"\/>/' | sort -u
  echo '</resources>'
} > "$ids/aar_ids.xml"
res_args+=(-S "$target/generated-res")

asset_args=()
[ -d "$root/src/main/assets" ] && asset_args=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$package\$" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$r_dir" --extra-packages "$extra" -F "$target/resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$package
PROPS
