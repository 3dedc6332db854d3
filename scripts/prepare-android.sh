#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): puts the AAR dependencies' classes on the class
# path, links the app's resources with Debian's aapt and writes com.branetix.R plus the libraries'
# R classes.  Usage: prepare-android.sh [--r-only OUT_DIR]  (the second form only writes R sources)
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aar-files
work=$target/aar-unpacked
framework=/usr/share/android-framework-res/framework-res.apk
r_only=""
if [ "${1:-}" = "--r-only" ]; then r_only=$2; fi

unpack() { # $1 aar file, $2 class output dir
  local name dir
  name=$(basename "$1" .aar); dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
    if [ -d "$dir/res" ]; then # AAR resources are written for aapt2: make them readable by aapt v1
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
  if [ -z "$r_only" ]; then
    mkdir -p "$2"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
  fi
  return 0
}

res_args=(-S src/main/res)
packages=()
for aar in "$aars"/main/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$work/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
if [ -z "$r_only" ]; then
  for aar in "$aars"/test/*.aar; do unpack "$aar" "$target/test-classes"; done
  # glide 3 and multipicker were built against the old support library
  for jar in "$aars"/jars/*.jar; do unzip -qo "$jar" -d "$target/classes"; done
  python3 scripts/rewrite_support.py "$target/classes/com/bumptech" "$target/classes/com/kbeanie"
  rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"
fi

out=${r_only:-$target/generated-sources/r}
rm -rf "$out"; mkdir -p "$out"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
apk=$target/resources.ap_; [ -n "$r_only" ] && apk=$out/resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res_args[@]}" "${assets[@]}" -I "$framework" -J "$out" -F "$apk"

# Library R classes extend the app's, so their fields resolve to the same ids; R.id_2 names ids too.
app_r=$out/com/branetix/R.java
sed -i -e 's/public static final class /public static class /' \
  -e 's/^public final class R {/public final class R {\n    public static class id_2 extends id {}/' "$app_r"
types=$(grep -o 'public static class [a-z_]* {' "$app_r" | awk '{print $4}' | grep -v '^id_2$')
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  dir=src/main/java/${pkg//.//}
  [ -f "$dir/R.java" ] && continue # the sources hold this one (fixed ids)
  mkdir -p "$out/${pkg//.//}"
  {
    echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends com.branetix.R.$t {}"; done
    echo "}"
  } > "$out/${pkg//.//}/R.java"
done
