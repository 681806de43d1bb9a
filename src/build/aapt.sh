#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied the AARs to
# target/aars/main/*.aar (compile+runtime scope) and target/aars/test/*.aar (test scope only).
#  1. AAR classes (classes.jar, libs/*.jar) -> target/classes; test-only AARs (androidx.test:monitor
#     from Robolectric) -> target/test-classes. Compilers and surefire then see them unconfigured.
#  2. aapt v1 links src/main/res + every AAR's res/ (first -S wins, --auto-add-overlay) against the
#     framework: R.java for the app and, via --extra-packages, for every AAR whose code uses its R,
#     plus EXTRA_PACKAGES (R classes the app's own code imports); and target/resources.ap_.
#  3. target/generated-test-resources/robolectric/com/android/tools/test_config.properties.
# Usage: aapt.sh BASEDIR BUILDDIR EXTRA_PACKAGES(colon separated, may be empty) FRAMEWORK_RES
set -euo pipefail
base=$1 build=$2 extra=${3:-} framework=${4:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}
command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "missing $framework: apt-get install -y android-framework-res" >&2; exit 1; }

manifest=$base/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
app_pkg=$(pkg_of "$manifest")
gen=$build/generated-sources/r
apk=$build/resources.ap_

# x.aar -> x/ with only what is needed; values fixed for aapt v1 (AARs are built by aapt2):
#   <id name="x"/>                         -> <item type="id" name="x"/>
#   <attr name="android:foo" format="..."/> -> <attr name="android:foo"/>  (no redefinition)
explode() {
  local aar=$1 dir=${1%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ]; then find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id \(name="[^"]*"\) */>#<item type="id" \1/>#g' \
      -e '/<attr [^>]*name="android:/s# format="[^"]*"##' {} +
    fi
    touch "$dir"
  fi
  echo "$dir"
}
unpack_classes() { # aar-dir destination
  local f
  for f in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$f" ]; then unzip -qo "$f" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

mkdir -p "$build/classes" "$build/test-classes"
res_args=(-S "$base/src/main/res")
pkgs=() support=()
for aar in "$build"/aars/main/*.aar; do
  [ -f "$aar" ] || continue
  d=$(explode "$aar")
  unpack_classes "$d" "$build/classes"
  # the support library 28 (album, durban) redefines AndroidX's attributes in other formats: its res
  # is left out; its R classes are made from the AndroidX resources of the same names, and from
  # its own resources that AndroidX lacks (below)
  case $(basename "$d") in com.android.support.cardview-v7-*) res_args+=(-S "$d/res") ;; com.android.support.*) if [ -d "$d/res" ]; then support+=("$d/res"); fi ;; *) if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi ;; esac
  # R class only for packages whose compiled code refers to <package>/R$... (12 of 37 AARs here; an R
  # class per AAR with resources would be 33 copies of the full table, ~11 s more of javac)
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a -c -F "${p//.//}/R\$" >/dev/null; then pkgs+=("$p"); fi
done
for aar in "$build"/aars/test/*.aar; do
  if [ -f "$aar" ]; then unpack_classes "$(explode "$aar")" "$build/test-classes"; fi
done

# the support library's resources that no linked res defines (its code uses abc_text_select_handle_*_mtrl_dark,
# abc_input_method_navigation_guard, which AndroidX dropped): taken from its res into one more res dir; and its
# layouts that name its own classes (abc_screen_simple ...: AndroidX's name androidx.*), as support_<name>
only=$build/aars/support-only/res
rm -rf "$only" && mkdir -p "$only"
python3 - "$only" "${res_args[@]}" -- "${support[@]}" <<'PY'
import glob, os, re, shutil, sys, xml.etree.ElementTree as ET
out, args = sys.argv[1], sys.argv[2:]
linked, support = args[1:args.index("--"):2], args[args.index("--") + 1:]
kind = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}
def resources(d):   # (qualified dir, type, name, file or values element)
    for p in glob.glob(d + "/*/*"):
        q = os.path.basename(os.path.dirname(p))
        if not q.startswith("values"): yield q, q.split("-")[0], os.path.basename(p).split(".")[0], p
        else: yield from ((q, e.get("type") or kind.get(e.tag, e.tag), e.get("name"), e) for e in ET.parse(p).getroot())
defined, values = {(t, n) for d in linked for _, t, n, _ in resources(d)}, {}
own = {n for d in support for _, t, n, x in resources(d) if (t, n) in defined and t == "layout" and "android.support." in open(x).read()}
for d in support:
    for q, t, n, x in resources(d):
        if (t, n) in defined and n not in own: continue
        os.makedirs(out + "/" + q, exist_ok=True)
        if t == "layout": open(out + "/" + q + "/" + ("support_" if n in own else "") + os.path.basename(x), "w").write(
            re.sub(r'@layout/(%s)"' % "|".join(own), r'@layout/support_\1"', open(x).read()))
        elif isinstance(x, str): shutil.copy(x, out + "/" + q)
        else: values.setdefault(q, []).append(ET.tostring(x, encoding="unicode"))
for q, v in values.items(): open(out + "/" + q + "/values.xml", "w").write("<resources>" + "".join(v) + "</resources>\n")
PY
res_args+=(-S "$only")

# attrs that a declare-styleable names without a format and that no linked res defines (aapt2 allows
# that, aapt v1 does not): defined once, format-less, in one more res dir
attrs=$build/aars/undefined-attrs/res/values
mkdir -p "$attrs"
python3 - "$attrs/attrs.xml" "${res_args[@]}" <<'PY'
import glob, re, sys
defined, named = set(), set()
for d in sys.argv[3::2]:
    for p in glob.glob(d + "/values*/*.xml"):
        s = open(p, encoding="utf-8").read()
        for a in re.findall(r"<attr\b[^>]*>", s):
            n = re.search(r'name="([^"]+)"', a).group(1)
            if ":" in n: continue
            if "format=" in a or not a.endswith("/>"): defined.add(n)
            else: named.add(n)
        defined.update(re.findall(r'<item [^>]*type="attr"[^>]*name="([^"]+)"', s))
open(sys.argv[1], "w").write("<resources>" + "".join('<attr name="%s"/>' % n for n in sorted(named - defined)) + "</resources>\n")
PY
res_args+=(-S "$(dirname "$attrs")")

IFS=: read -r -a extra_arr <<< "$extra"
extra_list=$(printf '%s\n' "${pkgs[@]}" "${extra_arr[@]}" | grep -v -x -e '' -e "$app_pkg" | sort -u | paste -sd: -)

rm -rf "$gen.new" && mkdir -p "$gen.new" "$gen"
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${res_args[@]}" \
  --extra-packages "$extra_list" -J "$gen.new" -F "$apk"
# the support library's R classes: its own layouts (support_<name>, above) under their names
python3 - "$gen.new/android/support" <<'PY'
import glob, re, sys
for p in glob.glob(sys.argv[1] + "/**/R.java", recursive=True):
    s = open(p).read()
    m = re.search(r"class layout \{.*?\n    \}", s, re.S)
    if not m: continue
    ids = dict(re.findall(r"int support_(\w+)=(0x\w+);", m[0]))
    layout = re.sub(r"int (\w+)=0x\w+;", lambda f: "int %s=%s;" % (f[1], ids[f[1]]) if f[1] in ids else f[0], m[0])
    open(p, "w").write(s[:m.start()] + layout + s[m.end():])
PY
rsync -rc --delete "$gen.new/" "$gen/"   # an unchanged R.java keeps its time (incremental kotlinc)

props=$build/generated-test-resources/robolectric/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$manifest" "$apk" "$app_pkg" > "$props"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs linked against $(basename "$framework"); R classes: $app_pkg:$extra_list"
